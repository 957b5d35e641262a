/*
 * Builds an ExtraGameInfo from JSON, one named property per call of setFieldValue, on the object
 * that getInstance creates. Each recognised name has its value read through the gson proxy's
 * adapter for the field's type, is stored, and makes the method return true. An unrecognised name
 * returns false and leaves the reader untouched. Keys mix snake_case such as anti_addiction and
 * camelCase such as launchToast, and some keys map to differently named fields, so each case label
 * must match the JSON key exactly, not the Java field. Numeric and boolean fields are primitives,
 * so every one of them is guarded against a null read.
 */
package com.ss.android.ugc.aweme.gsonopt;

import com.bd.ad.v.game.center.downloadcenter.model.ExtraGameInfo;
import com.bd.ad.v.game.center.downloadcenter.model.FromIaaGame;
import com.bd.ad.v.game.center.downloadcenter.model.ParentGameInfo;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.model.BootModeConfig;
import com.bd.ad.v.game.center.ugc.model.AdGameInfo;
import com.bd.ad.v.game.center.ugc.model.UgcPostingInfo;
import com.google.gson.stream.JsonReader;

import java.util.List;

public  class OptJsonAdapterFor$com$bd$ad$v$game$center$downloadcenter$model$ExtraGameInfo extends BaseAdapter{

  public OptJsonAdapterFor$com$bd$ad$v$game$center$downloadcenter$model$ExtraGameInfo(GsonProxy gson) {
    super(gson);
  }

  /**
   * Each call makes a separate ExtraGameInfo, and any property the JSON omits keeps its
   * constructor default.
   */
  @Override
  protected Object getInstance() {
    return new ExtraGameInfo();
  }

  /**
   * The caller passes the current property name and a reader positioned on its value. A true
   * return means this method has consumed that value.
   */
  @Override
  protected boolean setFieldValue(String _name, Object _instance, JsonReader _reader) {

    switch (_name) {
      case "micro_application_id":
        Object microApplicationIdReadValue = gson.getAdapter(String.class).read(_reader);
        ((ExtraGameInfo)_instance).microApplicationId = (String)microApplicationIdReadValue;
        return true;
      case "ugcPostingInfo":
        // Nested objects are read through whatever adapter the proxy returns for UgcPostingInfo. A
        // null result is stored as is, because the field is a reference.
        Object ugcPostingInfoReadValue = gson.getAdapter(UgcPostingInfo.class).read(_reader);
        ((ExtraGameInfo)_instance).ugcPostingInfo = (UgcPostingInfo)ugcPostingInfoReadValue;
        return true;
      case "flags":
        Object flagsReadValue = gson.getAdapter(Integer.class).read(_reader);
        // With "flags": 5, the Integer adapter yields 5 and flags becomes 5. With a null result
        // the assignment is skipped, because unboxing null into the int would throw.
        if(flagsReadValue != null){
          ((ExtraGameInfo)_instance).flags = (int)flagsReadValue;
        }
        return true;
      case "launchParam":
        Object launchParamReadValue = gson.getAdapter(BootModeConfig.BootModeParam.class).read(_reader);
        ((ExtraGameInfo)_instance).launchParam = (BootModeConfig.BootModeParam)launchParamReadValue;
        return true;
      case "hasSyncCloudArchive":
        Object hasSyncCloudArchiveReadValue = gson.getAdapter(Boolean.class).read(_reader);
        if(hasSyncCloudArchiveReadValue != null){
          ((ExtraGameInfo)_instance).hasSyncCloudArchive = (boolean)hasSyncCloudArchiveReadValue;
        }
        return true;
      case "allow_non_adult":
        Object allowNonAdultReadValue = gson.getAdapter(Boolean.class).read(_reader);
        if(allowNonAdultReadValue != null){
          ((ExtraGameInfo)_instance).allowNonAdult = (boolean)allowNonAdultReadValue;
        }
        return true;
      case "fileTransferStatus":
        Object fileTransferStatusReadValue = gson.getAdapter(Integer.class).read(_reader);
        if(fileTransferStatusReadValue != null){
          ((ExtraGameInfo)_instance).fileTransferStatus = (int)fileTransferStatusReadValue;
        }
        return true;
      case "launchToast":
        Object launchToastReadValue = gson.getAdapter(String.class).read(_reader);
        ((ExtraGameInfo)_instance).launchToast = (String)launchToastReadValue;
        return true;
      case "isDevicePlayed":
        Object isDevicePlayedReadValue = gson.getAdapter(Boolean.class).read(_reader);
        if(isDevicePlayedReadValue != null){
          ((ExtraGameInfo)_instance).isDevicePlayed = (boolean)isDevicePlayedReadValue;
        }
        return true;
      case "metaType":
        Object metaTypeReadValue = gson.getAdapter(Integer.class).read(_reader);
        if(metaTypeReadValue != null){
          ((ExtraGameInfo)_instance).metaType = (int)metaTypeReadValue;
        }
        return true;
      case "anti_addiction":
        // The snake_case key anti_addiction fills the camelCase field antiAddiction. A rename on
        // either side needs this label kept in step.
        Object anti_addictionReadValue = gson.getAdapter(Integer.class).read(_reader);
        if(anti_addictionReadValue != null){
          ((ExtraGameInfo)_instance).antiAddiction = (int)anti_addictionReadValue;
        }
        return true;
      case "isSilentInstall":
        Object isSilentInstallReadValue = gson.getAdapter(Boolean.class).read(_reader);
        if(isSilentInstallReadValue != null){
          ((ExtraGameInfo)_instance).isSilentInstall = (boolean)isSilentInstallReadValue;
        }
        return true;
      case "installDuration":
        //long
        Object installDurationReadValue = gson.getAdapter(Long.class).read(_reader);
        if(installDurationReadValue != null){
          ((ExtraGameInfo)_instance).installDuration = (long)installDurationReadValue;
        }
        return true;
      case "cloud_application_id":
        Object cloud_application_idReadValue = gson.getAdapter(String.class).read(_reader);
        ((ExtraGameInfo)_instance).cloudApplicationId = (String)cloud_application_idReadValue;
        return true;
      case "apkId":
        // apkId is a primitive long, so a null read leaves the previous value instead of throwing
        // on unboxing.
        Object apkIdReadValue = gson.getAdapter(Long.class).read(_reader);
        if(apkIdReadValue != null){
         ((ExtraGameInfo)_instance).apkId = (long)apkIdReadValue;
        }
        return true;
      case "keyId":
        Object keyIdReadValue = gson.getAdapter(Long.class).read(_reader);
        if(keyIdReadValue != null){
          ((ExtraGameInfo)_instance).keyId = (long)keyIdReadValue;
        }
        return true;
      case "ageRequire":
        Object ageRequireReadValue = gson.getAdapter(Integer.class).read(_reader);
        if(ageRequireReadValue != null){
          ((ExtraGameInfo)_instance).ageRequire = (int)ageRequireReadValue;
        }
        return true;
      case "downloadStatus":
        Object downloadStatusReadValue = gson.getAdapter(String.class).read(_reader);
        ((ExtraGameInfo)_instance).downloadStatus = (String)downloadStatusReadValue;
        return true;
      case "labelImages":
        // The list adapter is keyed by a new OptJsonTypeToken$17, and the value is stored as a raw
        // List, so its element type is whatever that adapter produces.
        Object labelImagesReadValue = gson.getAdapter(new OptJsonTypeToken$17()).read(_reader);
        ((ExtraGameInfo)_instance).labelImages = (List)labelImagesReadValue;
        return true;
      case "cloudGameStatusInfo":
        Object cloudGameStatusInfoReadValue = gson.getAdapter(String.class).read(_reader);
        ((ExtraGameInfo)_instance).cloudGameStatusInfo = (String)cloudGameStatusInfoReadValue;
        return true;
      case "modelVmType":
        //int类型可能为null，因此需要判空！
        Object modelVmTypeReadValue = gson.getAdapter(Integer.class).read(_reader);
        if(modelVmTypeReadValue != null){
          ((ExtraGameInfo)_instance).modelVmType = (int)modelVmTypeReadValue;
        }
        return true;
      case "adGameInfo":
        Object adGameInfoReadValue = gson.getAdapter(AdGameInfo.class).read(_reader);
        ((ExtraGameInfo)_instance).adGameInfo = (AdGameInfo)adGameInfoReadValue;
        return true;
      case "last_play_time":
        // last_play_time is read as a Long into the long field lastPlayTime, with the same null
        // guard as the other primitives.
        Object last_play_timeReadValue = gson.getAdapter(Long.class).read(_reader);
        if(last_play_timeReadValue != null){
          ((ExtraGameInfo)_instance).lastPlayTime = (long)last_play_timeReadValue;
        }
        return true;
      case "fromIaaGame":
        // The value is handed to the proxy's adapter for FromIaaGame, which builds the nested
        // object from its own fields.
        Object fromIaaGameReadValue = gson.getAdapter(FromIaaGame.class).read(_reader);
        ((ExtraGameInfo)_instance).fromIaaGame = (FromIaaGame)fromIaaGameReadValue;
        return true;
      case "continueRemindTimes":
        Object continueRemindTimesReadValue = gson.getAdapter(Integer.class).read(_reader);
        if(continueRemindTimesReadValue != null){
          ((ExtraGameInfo)_instance).continueRemindTimes = (int)continueRemindTimesReadValue;
        }
        return true;
      case "isShowMmyAd":
        Object isShowMmyAdReadValue = gson.getAdapter(Boolean.class).read(_reader);
      // Null reads leave isShowMmyAd unchanged, so an explicit JSON null does not reset an earlier
      // true.
      if(isShowMmyAdReadValue != null){
        ((ExtraGameInfo)_instance).isShowMmyAd = (boolean)isShowMmyAdReadValue;
      }
        return true;
      case "flowResumeHasShowed":
        Object flowResumeHasShowedReadValue = gson.getAdapter(Boolean.class).read(_reader);
        if(flowResumeHasShowedReadValue != null){
        ((ExtraGameInfo)_instance).flowResumeHasShowed = (boolean)flowResumeHasShowedReadValue;
      }
        return true;
      case "hideDesktopIcon":
        Object hideDesktopIconReadValue = gson.getAdapter(Boolean.class).read(_reader);
        if(hideDesktopIconReadValue != null){
        ((ExtraGameInfo)_instance).hideDesktopIcon = (boolean)hideDesktopIconReadValue;
      }
        return true;
      case "keyEnum":
        Object keyEnumReadValue = gson.getAdapter(Integer.class).read(_reader);
        if(keyEnumReadValue != null){
          ((ExtraGameInfo)_instance).keyEnum = (int)keyEnumReadValue;
        }
        return true;
      case "popupContent":
        Object popupContentReadValue = gson.getAdapter(String.class).read(_reader);
        ((ExtraGameInfo)_instance).popupContent = (String)popupContentReadValue;
        return true;
      case "isSupportInternalRecord":
        Object isSupportInternalRecordReadValue = gson.getAdapter(Boolean.class).read(_reader);
        if(isSupportInternalRecordReadValue != null){
          ((ExtraGameInfo)_instance).isSupportInternalRecord = (boolean)isSupportInternalRecordReadValue;
        }
        return true;
      case "popupTitle":
        Object popupTitleReadValue = gson.getAdapter(String.class).read(_reader);
        ((ExtraGameInfo)_instance).popupTitle = (String)popupTitleReadValue;
        return true;
      case "official":
        Object officialReadValue = gson.getAdapter(Boolean.class).read(_reader);
        if(officialReadValue != null){
          ((ExtraGameInfo)_instance).official = (boolean)officialReadValue;
        }
        return true;
      case "markGroup":
        Object markGroupReadValue = gson.getAdapter(GameCardBean.MarkGroup.class).read(_reader);
        ((ExtraGameInfo)_instance).markGroup = (GameCardBean.MarkGroup)markGroupReadValue;
        return true;
      case "raw_business_status":
        // raw_business_status and business_status are separate keys feeding separate fields,
        // rawBusinessStatus and businessStatus. Neither is derived from the other here.
        Object raw_business_statusReadValue = gson.getAdapter(Integer.class).read(_reader);
        if(raw_business_statusReadValue != null){
          ((ExtraGameInfo)_instance).rawBusinessStatus = (int)raw_business_statusReadValue;
        }
        return true;
      case "business_status":
        Object business_statusReadValue = gson.getAdapter(Integer.class).read(_reader);
        if(business_statusReadValue != null){
          ((ExtraGameInfo)_instance).businessStatus = (int)business_statusReadValue;
        }
        return true;
      case "appFlag":
        // appFlag is read with the Long adapter, not Integer, so the cast to long matches the
        // boxed type returned.
        Object appFlagReadValue = gson.getAdapter(Long.class).read(_reader);
        if(appFlagReadValue != null){
          ((ExtraGameInfo)_instance).appFlag = (long)appFlagReadValue;
        }
        return true;
      case "openCount":
        Object openCountReadValue = gson.getAdapter(Long.class).read(_reader);
        if(openCountReadValue != null){
          ((ExtraGameInfo)_instance).openCount = (long)openCountReadValue;
        }
        return true;
      case "parentGame":
        // The nested parentGame is read by the proxy's adapter for ParentGameInfo and stored
        // unguarded, so a null result clears the field.
        Object parentGameReadValue = gson.getAdapter(ParentGameInfo.class).read(_reader);
        ((ExtraGameInfo)_instance).parentGame = (ParentGameInfo)parentGameReadValue;
        return true;
      case "identifyStrictPopup":
        Object identifyStrictPopupReadValue = gson.getAdapter(Boolean.class).read(_reader);
        if(identifyStrictPopupReadValue != null){
          ((ExtraGameInfo)_instance).identifyStrictPopup = (boolean)identifyStrictPopupReadValue;
        }
        return true;
      case "gameFlagApkUrl":
        Object gameFlagApkUrlReadValue = gson.getAdapter(String.class).read(_reader);
        ((ExtraGameInfo)_instance).gameFlagApkUrl = (String)gameFlagApkUrlReadValue;
        return true;
      case "useMmyInstaller":
        Object useMmyInstallerReadValue = gson.getAdapter(Boolean.class).read(_reader);
        if(useMmyInstallerReadValue != null){
          ((ExtraGameInfo)_instance).useMmyInstaller = (boolean)useMmyInstallerReadValue;
        }
        return true;
      case "spam_ad":
        // spam_ad fills spamAd. A null read is skipped because the target is an int.
        Object spamAdReadValue = gson.getAdapter(Integer.class).read(_reader);
        if(spamAdReadValue != null){
          ((ExtraGameInfo)_instance).spamAd = (int)spamAdReadValue;
        }
        return true;
      case "adQuality":
        Object adQualityReadValue = gson.getAdapter(Integer.class).read(_reader);
        if(adQualityReadValue != null){
          ((ExtraGameInfo)_instance).adQuality = (int)adQualityReadValue;
        }
        return true;
      case "activateRemindTimes":
        Object activateRemindTimesReadValue = gson.getAdapter(Integer.class).read(_reader);
        if(activateRemindTimesReadValue != null){
          ((ExtraGameInfo)_instance).activateRemindTimes = (int)activateRemindTimesReadValue;
        }
        return true;
      // Any key not listed above, including ones that differ only in case, falls through to return
      // false with the value unread.
      default:
        break;
    }
    return false;
  }
}
