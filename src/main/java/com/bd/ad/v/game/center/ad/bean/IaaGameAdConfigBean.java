package com.bd.ad.v.game.center.ad.bean;

import java.util.List;

/**
 * A game's in-app ad configuration from the server: its type ("time", "ambient" or both), the
 * time and ambient slot groups, and the fallback slots.
 */
public class IaaGameAdConfigBean {
    private String type;
    private SlotGroupBean time;
    private SlotGroupBean ambient;
    private List<KeepBottomBean> keep_bottoms;
    private boolean is_have_game;

    public String getType() {
        return type;
    }

    public SlotGroupBean getTime() {
        return time;
    }

    public SlotGroupBean getAmbient() {
        return ambient;
    }

    public List<KeepBottomBean> getKeep_bottoms() {
        return keep_bottoms;
    }

    public boolean isIs_have_game() {
        return is_have_game;
    }

    /** A group of ad slots with its settings and, for time ads, the countdown values. */
    public static class SlotGroupBean {
        private List<AdSlotsBean> ad_slots;
        private AdConfigBean ad_config;
        private long time_left;
        private long ad_serial;
        private long time_deviation;
        private String token;

        public List<AdSlotsBean> getAd_slots() {
            return ad_slots;
        }

        public AdConfigBean getAd_config() {
            return ad_config;
        }

        public long getTime_left() {
            return time_left;
        }

        public long getAd_serial() {
            return ad_serial;
        }

        public long getTime_deviation() {
            return time_deviation;
        }

        public String getToken() {
            return token;
        }
    }

    /** Settings of a slot group: skip coupon, banner and preload values and the skip prompt. */
    public static class AdConfigBean {
        private int skip_ad_coupon_sku_id;
        private boolean abandon_skip_ad;
        private boolean is_init_banner_ad;
        private int time_ad_preload_delay;
        private int banner_slide_interval;
        private PromptBean prompt;

        public int getSkip_ad_coupon_sku_id() {
            return skip_ad_coupon_sku_id;
        }

        public boolean isAbandon_skip_ad() {
            return abandon_skip_ad;
        }

        public boolean isIs_init_banner_ad() {
            return is_init_banner_ad;
        }

        public int getTime_ad_preload_delay() {
            return time_ad_preload_delay;
        }

        public int getBanner_slide_interval() {
            return banner_slide_interval;
        }

        public PromptBean getPrompt() {
            return prompt;
        }
    }

    /** Where and when the skip-ad prompt shows, and its text. */
    public static class PromptBean {
        private int gravity;
        private float x;
        private float y;
        private Integer countdown;
        private String content;

        public int getGravity() {
            return gravity;
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }

        public Integer getCountdown() {
            return countdown;
        }

        public String getContent() {
            return content;
        }
    }

    /** One ad slot: its style, id, image and position on screen. */
    public static class AdSlotsBean {
        private int ad_slot_style;
        private long ad_slot_id;
        private ImageBean image;
        private PositionBean position;

        public int getAd_slot_style() {
            return ad_slot_style;
        }

        public long getAd_slot_id() {
            return ad_slot_id;
        }

        public ImageBean getImage() {
            return image;
        }

        public PositionBean getPosition() {
            return position;
        }

        /** The slot's material image and its size as screen rates. */
        public static class ImageBean {
            private String url;
            private float height_rate;
            private float width_rate;

            public String getUrl() {
                return url;
            }

            public float getHeight_rate() {
                return height_rate;
            }

            public float getWidth_rate() {
                return width_rate;
            }
        }

        /** The slot's size and offset as screen rates. */
        public static class PositionBean {
            private float height_rate;
            private float width_rate;
            private float x_axis_rate;
            private float y_axis_rate;

            public float getHeight_rate() {
                return height_rate;
            }

            public float getWidth_rate() {
                return width_rate;
            }

            public float getX_axis_rate() {
                return x_axis_rate;
            }

            public float getY_axis_rate() {
                return y_axis_rate;
            }
        }
    }
}
