/*
 * Holds an int status and a list of AFolder entries, each of which pairs a module number with a
 * total.
 */
package com.minoto.marketing.bean.receiver;

import java.util.List;

public class CatalogInfo {
    private int status;

    private List<AFolder> data;

    public List<AFolder> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public void setData(List<AFolder> data) {
        this.data = data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Non-static inner class, so creating an AFolder with new needs an enclosing CatalogInfo
     * instance. module and total default to 0.
     */
    public class AFolder {
        private int module;
        private int total;

        public int getModule() {
            return module;
        }

        public int getTotal() {
            return total;
        }

        public void setModule(int module) {
            this.module = module;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
