/*
 * Read-only holder for one banner activity's details: resultMap wraps title, description and a
 * list of picture entries that each hold only a path. Any level may be null when not filled, so
 * callers check resultMap and then picList.
 */
package com.mivolio.lbz.domain;

import java.io.Serializable;
import java.util.List;

/**
 * One banner activity under resultMap: title, description and its pictures.
 */
public class BannerDetailsEntity implements Serializable {
    private ResultMapBean resultMap;

    public ResultMapBean getResultMap() {
        return resultMap;
    }

    public static class ResultMapBean {
        private String title;
        private String description;
        private List<PicBean> picList;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public List<PicBean> getPicList() {
            return picList;
        }

        public static class PicBean {
            private String picPath;

            public String getPicPath() {
                return picPath;
            }
        }
    }
}
