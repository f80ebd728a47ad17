package com.minoto.marketing.bean.dao;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import java.io.Serializable;

/**
 * 数据字典条目(本地表 SYS_DICTIONARY)
 */
@Table(name = "SYS_DICTIONARY")
public class SDDictionaryEntity implements Serializable {
    /**
     * DICT_ID is the key and is not auto-incremented, so set it with setdictId before saving.
     */
    @Id(column = "DICT_ID")
    @NoAutoIncrement
    private long dictId;
    @Column(column = "DICT_NAME")
    private String dictName; // 中文名称
    @Column(column = "DICT_VALUE")
    private String dictValue; // 取值
    /**
     * dictCode has only a setter, so the category can be written here but not read back through
     * this class.
     */
    @Column(column = "DICT_CODE")
    private String dictCode; // 字典类别

    public void setdictId(long dictId) {
        this.dictId = dictId;
    }

    public String getdictName() {
        return dictName;
    }

    public void setdictName(String dictName) {
        this.dictName = dictName;
    }

    public String getdictValue() {
        return dictValue;
    }

    public void setdictValue(String dictValue) {
        this.dictValue = dictValue;
    }

    public void setdictCode(String dictCode) {
        this.dictCode = dictCode;
    }
}
