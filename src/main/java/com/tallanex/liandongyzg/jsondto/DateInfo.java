/*
 * Turns a Product's colour and size arrays into a JSON object holding one goods_types array. Each
 * group in that array names an attribute and lists its values, and each value is paired with the
 * product's picture URL. The colour group is added to the array before the size group, even though
 * the size group is built first.
 */
package com.tallanex.liandongyzg.jsondto;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DateInfo {
    private Product product;

    public DateInfo(Product product) {
        this.product = product;
    }


    /**
     * This is an ordinary method that shares the class name, not a constructor, and it reads the
     * stored Product on each call. For example, sizes {S, M} and colours {Red} give goods_types
     * [colour group with Red, size group with S and M].
     */
    public JSONObject DateInfo() {

        JSONObject shopInfobJsonObject = new JSONObject();
        JSONArray goods_types = null;


        goods_types = new JSONArray();
        JSONObject jsonObject_length = new JSONObject();
        try {
            jsonObject_length.put("attr_name", "尺寸");
            JSONArray arr = new JSONArray();
            // A null array from the Product throws NullPointerException at .length, and the
            // JSONException catch does not handle it.
            String[] materielSizeSizes = product.getMaterielSizeSize();

            for (int i = 0; i < materielSizeSizes.length; i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("attr_value", materielSizeSizes[i]);
                jsonObject.put("img_url", product.getPicUrl());

                arr.put(jsonObject);
            }
            jsonObject_length.put("attr_list", arr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JSONObject jsonObject_color = new JSONObject();
        try {
            jsonObject_color.put("attr_name", "颜色分类");

            JSONArray arr_2 = new JSONArray();
            String[] colour = product.getColour();
            for (int i = 0; i < colour.length; i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("attr_value", colour[i]);
                jsonObject.put("img_url", product.getPicUrl());
                arr_2.put(jsonObject);
            }
            jsonObject_color.put("attr_list", arr_2);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        goods_types.put(jsonObject_color);
        goods_types.put(jsonObject_length);

        try {
            shopInfobJsonObject.put("goods_types", goods_types);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        return shopInfobJsonObject;

    }
}
