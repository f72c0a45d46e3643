// Stand-in for the BGABanner fork (cn.bingoogolapple:bga-banner), which the registry does not
// serve: the image addresses of a banner and their tips, side by side.
package cn.bingoogolapple.bgabanner;

import java.util.List;

public class BannerModel {
    public List<String> imgs;
    public List<String> tips;

    public BannerModel(List<String> imgs, List<String> tips) {
        this.imgs = imgs;
        this.tips = tips;
    }
}
