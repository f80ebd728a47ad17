/*
 * Gson TypeToken subclass whose getType keeps the SDFileListEntity element type, for decoding the
 * file cache JSON.
 */
package com.minoto.marketing.adapter;

import com.google.gson.reflect.TypeToken;
import com.minoto.marketing.bean.dao.SDFileListEntity;

import java.util.ArrayList;

class FileListTypeToken extends TypeToken<ArrayList<SDFileListEntity>> {
    final BaseItemAdapter owner;

    FileListTypeToken(BaseItemAdapter owner) {
        this.owner = owner;
    }
}
