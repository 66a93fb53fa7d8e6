/*
 * Holds a response with an int code, a message of unfixed type and one DataBean. The DataBean
 * carries two product groups, AiProductOilBean and GfProductOilBean, each with a 1L list and a 4L
 * list of OilListBean, plus two int counts and three Strings. The @SerializedName keys show that
 * Gson maps the JSON names onto these fields.
 */
package com.seltalio.dpt.newpackage.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OilDetailBean {

    private int code;
    /**
     * Typed Object, so callers must test its runtime type before use.
     */
    private Object message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getMessage() {
        return message;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private AiProductOilBean aiProductOil;
        private GfProductOilBean gfProductOil;
        private String gfhylc;
        /**
         * Primitive ints default to 0, so an unset count cannot be told apart from an explicit
         * zero.
         */
        private int fourLitersNum;
        private int oneLitersNum;
        /**
         * Its getter is spelled getAIhylc, so anything that looks it up by property name must
         * match that spelling.
         */
        private String aIhylc;

        private String evPeople;

        public AiProductOilBean getAiProductOil() {
            return aiProductOil;
        }

        public void setAiProductOil(AiProductOilBean aiProductOil) {
            this.aiProductOil = aiProductOil;
        }

        public GfProductOilBean getGfProductOil() {
            return gfProductOil;
        }

        public void setGfProductOil(GfProductOilBean gfProductOil) {
            this.gfProductOil = gfProductOil;
        }

        public String getGfhylc() {
            return gfhylc;
        }

        public void setGfhylc(String gfhylc) {
            this.gfhylc = gfhylc;
        }

        public int getFourLitersNum() {
            return fourLitersNum;
        }

        public void setFourLitersNum(int fourLitersNum) {
            this.fourLitersNum = fourLitersNum;
        }

        public int getOneLitersNum() {
            return oneLitersNum;
        }

        public void setOneLitersNum(int oneLitersNum) {
            this.oneLitersNum = oneLitersNum;
        }

        public String getAIhylc() {
            return aIhylc;
        }

        public void setAIhylc(String aIhylc) {
            this.aIhylc = aIhylc;
        }

        public String getEvPeople() {
            return evPeople;
        }

        public void setEvPeople(String evPeople) {
            this.evPeople = evPeople;
        }

        public static class AiProductOilBean {
            @SerializedName("1LOilList")
            private List<OilListBean> _$1LOilList;
            @SerializedName("4LOilList")
            private List<OilListBean> _$4LOilList;

            public List<OilListBean> get_$1LOilList() {
                return _$1LOilList;
            }

            public void set_$1LOilList(List<OilListBean> _$1LOilList) {
                this._$1LOilList = _$1LOilList;
            }

            public List<OilListBean> get_$4LOilList() {
                return _$4LOilList;
            }

            public void set_$4LOilList(List<OilListBean> _$4LOilList) {
                this._$4LOilList = _$4LOilList;
            }
        }

        /**
         * It has the same shape as AiProductOilBean but is a separate type, so an instance of one
         * cannot be assigned to the other.
         */
        public static class GfProductOilBean {
            @SerializedName("1LOilList")
            private List<OilListBean> _$1LOilList;
            @SerializedName("4LOilList")
            private List<OilListBean> _$4LOilList;

            public List<OilListBean> get_$1LOilList() {
                return _$1LOilList;
            }

            public void set_$1LOilList(List<OilListBean> _$1LOilList) {
                this._$1LOilList = _$1LOilList;
            }

            /**
             * Returns the held list, not a copy; it stays null when the key was absent.
             */
            public List<OilListBean> get_$4LOilList() {
                return _$4LOilList;
            }

            public void set_$4LOilList(List<OilListBean> _$4LOilList) {
                this._$4LOilList = _$4LOilList;
            }
        }
    }
}
