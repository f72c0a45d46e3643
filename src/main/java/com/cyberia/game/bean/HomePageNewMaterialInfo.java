/*
 * Holds a code string plus two inner objects, one for a material string and one for a pair of font
 * color strings, each behind getters and setters.
 */
package com.cyberia.game.bean;

public class HomePageNewMaterialInfo {
    private String code;
    private Material material;
    private Font_color font_color;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Material getMaterial() {
        return material;
    }

    public void setMaterial(Material material) {
        this.material = material;
    }

    public Font_color getFont_color() {
        return font_color;
    }

    public void setFont_color(Font_color font_color) {
        this.font_color = font_color;
    }

    /**
     * Inner, not static: an instance needs an enclosing HomePageNewMaterialInfo, is created as
     * outer.new Material(), and keeps a hidden reference to that outer object.
     */
    public class Material {
        private String android_material;

        public String getAndroid_material() {
            return android_material;
        }

        public void setAndroid_material(String android_material) {
            this.android_material = android_material;
        }
    }

    /**
     * Also an inner class, so the same enclosing-instance rule applies; both color strings are
     * null until set and are not parsed or checked here.
     */
    public class Font_color {
        private String font_normal_color;
        private String font_press_color;

        public String getFont_normal_color() {
            return font_normal_color;
        }

        public void setFont_normal_color(String font_normal_color) {
            this.font_normal_color = font_normal_color;
        }

        public String getFont_press_color() {
            return font_press_color;
        }

        public void setFont_press_color(String font_press_color) {
            this.font_press_color = font_press_color;
        }
    }
}
