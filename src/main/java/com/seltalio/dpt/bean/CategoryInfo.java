/*
 * Holds a two-level category reply. data is a list of DataBean groups, and each group has a name
 * and a list of ChildrenBean entries carrying an id, a name and an icon string. Only the leaves
 * have ids, so the groups can be told apart only by name.
 */
package com.seltalio.dpt.bean;

import java.util.List;

/**
 * Parts categories with their sub-categories.
 */
public class CategoryInfo {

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
         * Stays null unless set, which any code walking the tree must allow for.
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
            private String icon;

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

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
