/*
 * Request body of a new thread, filled through its setters and sent as JSON by the API calls in
 * PublishViewModel. It holds the scene and type numbers, the text, the section id and image URIs,
 * plus either an uploaded video with its cover or a workshop work. Nothing in the class reads its
 * fields back except toString. The nested workshop beans have no setters, so their values can only
 * come from parsing.
 */
package com.bd.ad.v.game.center.community.publish.bean;

import com.bd.ad.v.game.center.base.http.IGsonBean;

import java.util.List;
import java.util.Map;

/**
 * Request body of a new thread: publishing scene, thread type, and the video or workshop work it
 * carries.
 */
public class PostPublishBodyBean implements IGsonBean {
    private int scene;
    private int type;
    private VideoBean video;
    private WorksShopBean works_shop;
    private String content;
    private int tab_id;
    private List<String> images;

    public void setScene(int scene) {
        this.scene = scene;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Takes the bean as given, with no copy, so later changes to it still reach the body before it
     * is serialised.
     */
    public void setVideo(VideoBean video) {
        this.video = video;
    }

    public void setWorks_shop(WorksShopBean works_shop) {
        this.works_shop = works_shop;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTab_id(int tab_id) {
        this.tab_id = tab_id;
    }

    /** Store URIs of the uploaded images, in the order shown. */
    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Leaves out content and images, so a logged body shows only the scene, type, section and
     * attached media.
     */
    @Override
    public String toString() {
        // VideoBean and CoverBean do not override toString, so a video prints as a class name with
        // a hash code, while works_shop prints its nested fields.
        return "PostPublishBodyBean{scene=" + scene + ", type=" + type + ", tab_id=" + tab_id + ", video=" + video + ", works_shop=" + works_shop + "}";
    }

    /** An uploaded video and its cover. */
    public static class VideoBean implements IGsonBean {
        private String video_id;
        /**
         * An int, so a fractional duration, such as VideoDetailBean's double, has to be rounded or
         * cut before it is set here.
         */
        private int duration;
        private int width;
        private int height;
        private long size;
        private CoverBean cover;

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setCover(CoverBean cover) {
            this.cover = cover;
        }

        /**
         * The video's cover image: its URL, a colour kept as a string, its pixel size and its byte
         * count as a long.
         */
        public static class CoverBean implements IGsonBean {
            private String url;
            private String color;
            private int width;
            private int height;
            private long size;

            public void setUrl(String url) {
                this.url = url;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public void setSize(long size) {
                this.size = size;
            }
        }
    }

    /** A workshop work shared from a game: how to start it and what it is. */
    public static class WorksShopBean implements IGsonBean {
        private KeyContentBean key_content;
        private WorkInfoBean work_info;

        public void setKey_content(KeyContentBean key_content) {
            this.key_content = key_content;
        }

        public void setWork_info(WorkInfoBean work_info) {
            this.work_info = work_info;
        }

        @Override
        public String toString() {
            return "WorksShopBean{key_content=" + key_content + ", work_info=" + work_info + "}";
        }

        /**
         * Its fields are private and have no setters or constructor, so they are only filled by
         * reflection, for example by Gson parsing; main_params maps parameter names to string
         * values.
         */
        public static class KeyContentBean implements IGsonBean {
            private String main_act;
            private Map<String, String> main_params;

            @Override
            public String toString() {
                return "KeyContentBean{main_act=" + main_act + ", main_params=" + main_params + "}";
            }
        }

        /**
         * Filled the same way as KeyContentBean; size is a long and type is free text.
         */
        public static class WorkInfoBean implements IGsonBean {
            private String id;
            private String work_name;
            private long size;
            private String type;

            @Override
            public String toString() {
                return "WorkInfoBean{id=" + id + ", work_name=" + work_name + ", size=" + size + ", type=" + type + "}";
            }
        }
    }
}
