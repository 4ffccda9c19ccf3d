/*
 * Describes goods types, each an attribute name with a list of attribute options, where every
 * option has a value and an image address. Unlike most classes here, it does not extend BaseDTO.
 * Its fields and accessors keep underscore names such as goods_types and getGoods_types.
 */
package com.tallanex.liandongyzg.jsondto;

import java.util.List;

public class DateModel {
    private List<GoodsTypesBean> goods_types;

    public List<GoodsTypesBean> getGoods_types() {
        return goods_types;
    }

    public void setGoods_types(List<GoodsTypesBean> goods_types) {
        this.goods_types = goods_types;
    }

    public static class GoodsTypesBean {
        private String attr_name;
        /**
         * Lists can be null at either level, so callers walking goods_types and then attr_list
         * must check both.
         */
        private List<AttrListBean> attr_list;

        public String getAttr_name() {
            return attr_name;
        }

        public void setAttr_name(String attr_name) {
            this.attr_name = attr_name;
        }

        public List<AttrListBean> getAttr_list() {
            return attr_list;
        }

        public void setAttr_list(List<AttrListBean> attr_list) {
            this.attr_list = attr_list;
        }

        public static class AttrListBean {
            private String attr_value;
            private String img_url;

            public String getAttr_value() {
                return attr_value;
            }

            public void setAttr_value(String attr_value) {
                this.attr_value = attr_value;
            }

            public String getImg_url() {
                return img_url;
            }

            public void setImg_url(String img_url) {
                this.img_url = img_url;
            }
        }
    }
}
