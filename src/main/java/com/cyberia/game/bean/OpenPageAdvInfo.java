/*
 * Holds one item's fields: an Images pair, link_route and link_value strings, an is_appstore
 * string, game name parts, a web title and if_check. Every getter is null-safe and returns an
 * empty string, or a fresh Images for the image, when its field is unset. toString prints the raw
 * fields, so unset values appear there as null.
 */
package com.cyberia.game.bean;

public class OpenPageAdvInfo {
    private  Images image;
    private String link_route;
    private String link_value;
    private String is_appstore;

    private String game_name_main;
    private String game_name_branch;

    public String getGame_name_main() {
        return null==game_name_main?"":game_name_main;
    }

    public void setGame_name_main(String game_name_main) {
        this.game_name_main = game_name_main;
    }

    public String getGame_name_branch() {
        return null==game_name_branch?"":game_name_branch;
    }

    public void setGame_name_branch(String game_name_branch) {
        this.game_name_branch = game_name_branch;
    }




    private String game_name;
    private String web_title;

    public String getIf_check() {
        return null==if_check?"":if_check;
    }

    public void setIf_check(String if_check) {
        this.if_check = if_check;
    }

    private String if_check;

    /**
     * When image is null, a new empty Images is built on every call and never stored, so values
     * set on the returned object are lost and two calls return different objects.
     */
    public Images getImage() {
        return null==image?new Images():image;
    }

    public void setImage(Images image) {
        this.image = image;
    }

    public String getLink_route() {
        return null==link_route?"":link_route;
    }

    public void setLink_route(String link_route) {
        this.link_route = link_route;
    }

    public String getLink_value() {
        return null==link_value?"":link_value;
    }

    public void setLink_value(String link_value) {
        this.link_value = link_value;
    }

    public String getIs_appstore() {
        return null==is_appstore?"":is_appstore;
    }

    public void setIs_appstore(String is_appstore) {
        this.is_appstore = is_appstore;
    }

    public String getGame_name() {
        return null==game_name?"":game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getWeb_title() {
        return null==web_title?"":web_title;
    }

    public void setWeb_title(String web_title) {
        this.web_title = web_title;
    }

    /**
     * A non-static inner class, so each Images needs an enclosing OpenPageAdvInfo; getImage
     * supplies this implicitly.
     */
    public class Images{

        public String getThumb() {
            return null==thumb?"":thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
        private String thumb;

        public String getSource() {
            return null==source?"":source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        private String source;



        @Override
        public String toString() {
            return "Images{" +
                    "thumb='" + thumb + '\'' +
                    ", source='" + source + '\'' +
                    '}';
        }
    }

    /**
     * Leaves out game_name_main, game_name_branch and if_check, and uses Images.toString through
     * string concatenation, printing "null" when image is unset.
     */
    @Override
    public String toString() {
        return "OpenPageAdvInfo{" +
                "image=" + image +
                ", link_route='" + link_route + '\'' +
                ", link_value='" + link_value + '\'' +
                ", is_appstore='" + is_appstore + '\'' +
                ", game_name='" + game_name + '\'' +
                ", web_title='" + web_title + '\'' +
                '}';
    }
}
