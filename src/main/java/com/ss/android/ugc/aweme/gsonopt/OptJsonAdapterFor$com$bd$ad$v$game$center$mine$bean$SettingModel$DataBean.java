/*
 * Fills a SettingModel.DataBean from JSON. setFieldValue maps 28 member names to small codes, then
 * an if chain reads each value. Boolean flags go through the Boolean adapter with a null check,
 * and Strings are read directly. Nested beans such as HomePage, HomepageBootAble, AppIdFile,
 * QqGroupsBean and AntiAddictionBean go through the adapters Gson holds for their types. Generic
 * lists and maps are read through OptJsonTypeToken instances. Several JSON names differ from the
 * field they fill (for example "appid_file" fills gameListBean), so this mapping is where names
 * and fields are paired.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.floating.model.FloatingBallStyle;
import com.bd.ad.v.game.center.gamedetail.model.GameAttributeModel;
import com.bd.ad.v.game.center.mine.bean.AntiAddictionBean;
import com.bd.ad.v.game.center.mine.bean.SettingModel;
import com.google.gson.stream.JsonReader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptJsonAdapterFor$com$bd$ad$v$game$center$mine$bean$SettingModel$DataBean extends BaseAdapter {
    public OptJsonAdapterFor$com$bd$ad$v$game$center$mine$bean$SettingModel$DataBean(GsonProxy proxy) {
        super(proxy);
    }

    @Override // com.ss.android.ugc.aweme.gsonopt.BaseAdapter
    protected Object getInstance() {
        return new SettingModel.DataBean();
    }

    @Override // com.ss.android.ugc.aweme.gsonopt.BaseAdapter
    protected boolean setFieldValue(String fieldName, Object bean, JsonReader in) {
        // The codes are labels only: 0 to 26, plus ' ' (32) for "ad_config". Char literals are
        // plain numbers, so '\b' is 8, '\t' 9, '\n' 10, '\f' 12 and '\r' 13; for example,
        // "homepage_bootable" maps to 8. A new member needs an unused code here and a matching
        // branch below.
        char c;
        switch (fieldName) {
            case "enable_edit_account":
                c = 11;
                break;
            case "enable_download_popup":
                c = 18;
                break;
            case "game_attribute":
                c = 15;
                break;
            case "enable_lal":
                c = 25;
                break;
            case "questionnaire_url":
                c = 14;
                break;
            case "vm_type":
                c = 21;
                break;
            case "common_label_map":
                c = 7;
                break;
            case "ugc_sharing_way":
                c = 5;
                break;
            case "ad_config_186_ab":
                c = 2;
                break;
            case "homepage_bootable":
                c = '\b';
                break;
            case "enable_both_ugc_sharing_way":
                c = 24;
                break;
            case "enable_game_permission_popup":
                c = 0;
                break;
            case "qq_groups":
                c = 3;
                break;
            case "anti_addiction":
                c = '\f';
                break;
            case "disable_ranking":
                c = 19;
                break;
            case "appid_file":
                c = 17;
                break;
            case "enable_privacy_popup":
                c = 6;
                break;
            case "game_forbid_toast":
                c = '\r';
                break;
            case "open_game_interval":
                c = 1;
                break;
            case "enable_edit_so":
                c = 20;
                break;
            case "customer_service_qq":
                c = 16;
                break;
            case "homepage":
                c = '\t';
                break;
            case "game_activity":
                c = 22;
                break;
            case "enable_guest_review_or_reply":
                c = '\n';
                break;
            case "floating_ball_style":
                c = 4;
                break;
            case "login_privacy_agreement_checked":
                c = 23;
                break;
            case "enable_guest_set_like":
                c = 26;
                break;
            case "ad_config":
                c = ' ';
                break;
            default:
                c = 65535;
                break;
        }
        if (c == 0) {
            // This pattern is used for every Boolean member: read the boxed value and assign it
            // only when non-null, so a JSON null leaves the primitive field unchanged.
            Boolean enableGamePermissionPopup = (Boolean) this.gson.getAdapter(Boolean.class).read(in);
            if (enableGamePermissionPopup != null) {
                ((SettingModel.DataBean) bean).enable_game_permission_popup = enableGamePermissionPopup.booleanValue();
            }
            return true;
        } else if (c == 1) {
            ((SettingModel.DataBean) bean).openAdGameDelayTime = (String) this.gson.getAdapter(String.class).read(in);
            return true;
        } else if (c == 2) {
            ((SettingModel.DataBean) bean).adConfig186AB = (List) this.gson.getAdapter(new OptJsonTypeToken$1()).read(in);
            return true;
        } else if (c == 3) {
            ((SettingModel.DataBean) bean).qq_groups = (List) this.gson.getAdapter(new OptJsonTypeToken$5()).read(in);
            return true;
        } else if (c == 4) {
            ((SettingModel.DataBean) bean).floatingBallStyle = (FloatingBallStyle) this.gson.getAdapter(FloatingBallStyle.class).read(in);
            return true;
        } else if (c == 5) {
            ((SettingModel.DataBean) bean).ugc_sharing_way = (String) this.gson.getAdapter(String.class).read(in);
            return true;
        } else if (c == 6) {
            Boolean shouldShowPrivacyPopup = (Boolean) this.gson.getAdapter(Boolean.class).read(in);
            if (shouldShowPrivacyPopup != null) {
                ((SettingModel.DataBean) bean).shouldShowPrivacyPopup = shouldShowPrivacyPopup.booleanValue();
            }
            return true;
        } else if (c == 7) {
            ((SettingModel.DataBean) bean).commonLabelMap = (HashMap) this.gson.getAdapter(new OptJsonTypeToken$8()).read(in);
            return true;
        } else if (c == '\b') {
            ((SettingModel.DataBean) bean).homepageBootAble = (SettingModel.DataBean.HomepageBootAble) this.gson.getAdapter(SettingModel.DataBean.HomepageBootAble.class).read(in);
            return true;
        } else if (c == '\t') {
            ((SettingModel.DataBean) bean).homepageConfig = (SettingModel.DataBean.HomePage) this.gson.getAdapter(SettingModel.DataBean.HomePage.class).read(in);
            return true;
        } else if (c == '\n') {
            Boolean enableGuestReview = (Boolean) this.gson.getAdapter(Boolean.class).read(in);
            if (enableGuestReview != null) {
                ((SettingModel.DataBean) bean).enableGuestReview = enableGuestReview.booleanValue();
            }
            return true;
        } else if (c == 11) {
            Boolean editUserInfoEnabled = (Boolean) this.gson.getAdapter(Boolean.class).read(in);
            if (editUserInfoEnabled != null) {
                ((SettingModel.DataBean) bean).editUserInfoEnabled = editUserInfoEnabled.booleanValue();
            }
            return true;
        } else if (c == '\f') {
            ((SettingModel.DataBean) bean).antiAddictionBean = (AntiAddictionBean) this.gson.getAdapter(AntiAddictionBean.class).read(in);
            return true;
        } else if (c == '\r') {
            ((SettingModel.DataBean) bean).gameForbidToast = (Map) this.gson.getAdapter(new OptJsonTypeToken$6()).read(in);
            return true;
        } else if (c == 14) {
            ((SettingModel.DataBean) bean).questionnaire_url = (String) this.gson.getAdapter(String.class).read(in);
            return true;
        } else if (c == 15) {
            ((SettingModel.DataBean) bean).gameAttribute = (GameAttributeModel) this.gson.getAdapter(GameAttributeModel.class).read(in);
            return true;
        } else if (c == 16) {
            ((SettingModel.DataBean) bean).mCustomerServiceQq = (SettingModel.DataBean.QqGroupsBean) this.gson.getAdapter(SettingModel.DataBean.QqGroupsBean.class).read(in);
            return true;
        } else if (c == 17) {
            ((SettingModel.DataBean) bean).gameListBean = (SettingModel.DataBean.AppIdFile) this.gson.getAdapter(SettingModel.DataBean.AppIdFile.class).read(in);
            return true;
        } else if (c == 18) {
            Boolean enableDownloadPopup = (Boolean) this.gson.getAdapter(Boolean.class).read(in);
            if (enableDownloadPopup != null) {
                ((SettingModel.DataBean) bean).enable_download_popup = enableDownloadPopup.booleanValue();
            }
            return true;
        } else if (c == 19) {
            Boolean disableRanking = (Boolean) this.gson.getAdapter(Boolean.class).read(in);
            if (disableRanking != null) {
                ((SettingModel.DataBean) bean).disable_ranking = disableRanking.booleanValue();
            }
            return true;
        } else if (c == 20) {
            Boolean enableEditSo = (Boolean) this.gson.getAdapter(Boolean.class).read(in);
            if (enableEditSo != null) {
                ((SettingModel.DataBean) bean).enableEditSo = enableEditSo.booleanValue();
            }
            return true;
        } else if (c == 21) {
            ((SettingModel.DataBean) bean).vmType = (String) this.gson.getAdapter(String.class).read(in);
            return true;
        } else if (c != ' ') {
            switch (c) {
                case 22:
                    ((SettingModel.DataBean) bean).gameActivityRouters = (List) this.gson.getAdapter(new OptJsonTypeToken$7()).read(in);
                    break;
                case 23:
                    Boolean loginPrivacyAgreementChecked = (Boolean) this.gson.getAdapter(Boolean.class).read(in);
                    if (loginPrivacyAgreementChecked != null) {
                        ((SettingModel.DataBean) bean).loginPrivacyAgreementChecked = loginPrivacyAgreementChecked.booleanValue();
                        // Cases 23 and 24 break to the shared return true after the switch, while
                        // 25 and 26 return directly. Either way a recognised name returns true,
                        // whether its value was null or not.
                        break;
                    }
                    break;
                case 24:
                    Boolean enableBothUgcSharingWay = (Boolean) this.gson.getAdapter(Boolean.class).read(in);
                    if (enableBothUgcSharingWay != null) {
                        ((SettingModel.DataBean) bean).enableBothUgcSharingWay = enableBothUgcSharingWay.booleanValue();
                        break;
                    }
                    break;
                case 25:
                    Boolean enableLal = (Boolean) this.gson.getAdapter(Boolean.class).read(in);
                    if (enableLal != null) {
                        ((SettingModel.DataBean) bean).enableLal = enableLal.booleanValue();
                    }
                    return true;
                case 26:
                    Boolean enableGuestLike = (Boolean) this.gson.getAdapter(Boolean.class).read(in);
                    if (enableGuestLike != null) {
                        ((SettingModel.DataBean) bean).enableGuestLike = enableGuestLike.booleanValue();
                    }
                    return true;
                default:
                    // Anything else, including the 65535 sentinel, returns false with in left
                    // unread.
                    return false;
            }
            // Reached only by the breaks from cases 22 to 24.
            return true;
        } else {
            ((SettingModel.DataBean) bean).adConfig = (List) this.gson.getAdapter(new OptJsonTypeToken$1()).read(in);
            return true;
        }
    }
}
