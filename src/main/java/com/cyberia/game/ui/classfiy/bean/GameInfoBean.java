/*
 * Plain data for one game: image and icon, name parts, size, version, play count, benefits text
 * and a numeric discount. Every String getter turns a null field into an empty string. Callers can
 * then hand results to views or string methods without a null check. The public fields themselves
 * may still be null when read directly, and the setters store values as given.
 */
package com.cyberia.game.ui.classfiy.bean;

public class GameInfoBean {
    public String img;
    public String benefits;
    public String game_id;
    public String game_name;
    public String icon;
    public String size;
    public String version;
    public String played_count;
    /**
     * The only numeric field; it is 0.0 when never set, and getDiscount returns it unchanged.
     */
    public double discount;
    public String game_name_main;
    public String game_name_branch;

    public String getImg() {
        // Reading the public field directly skips this null guard.
        return img == null ? "" : img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getGame_id() {
        // The id is kept as a String, so an absent id comes back as "" rather than a number such
        // as 0.
        return game_id == null ? "" : game_id;
    }

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public String getGame_name() {
        return game_name == null ? "" : game_name;
    }

    public void setGame_name(String game_name) {
        this.game_name = game_name;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getSize() {
        return size == null ? "" : size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getVersion() {
        return version == null ? "" : version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getPlayed_count() {
        // A count held as text; it is not parsed here.
        return played_count == null ? "" : played_count;
    }

    public void setPlayed_count(String played_count) {
        this.played_count = played_count;
    }

    public String getBenefits() {
        return benefits == null ? "" : benefits;
    }

    public void setBenefits(String benefits) {
        this.benefits = benefits;
    }

    public String getGame_name_main() {
        return game_name_main == null ? "" : game_name_main;
    }

    public void setGame_name_main(String game_name_main) {
        this.game_name_main = game_name_main;
    }

    public String getGame_name_branch() {
        return game_name_branch == null ? "" : game_name_branch;
    }

    public void setGame_name_branch(String game_name_branch) {
        this.game_name_branch = game_name_branch;
    }
}
