/*
 * Holds categories two levels deep: each DataBean has a name and a list of ChildrenBean rows, and
 * each child has an int id and a name. Only children carry ids; a parent row has just its name and
 * the list.
 */
package com.seltalio.dpt.bean;

import java.util.List;

/**
 * Category filter list of the product list screen.
 */
public class LeiBieListInfo {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * Null until setChildren runs, so a parent whose children were never set returns null
         * rather than an empty list.
         */
        private List<ChildrenBean> children;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        public static class ChildrenBean {

            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
