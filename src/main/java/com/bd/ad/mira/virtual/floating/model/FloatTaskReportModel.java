/*
 * Carries one mission's report fields across processes as a Parcelable and turns them into Bundles
 * for two events. transform fills the package, the counts and the mission fields, and leaves
 * game_id, game_name, result and the fail fields for the caller to set. toReportStateBundle holds
 * the shared keys, and toGetRewardResultBundle adds the outcome keys on top of them.
 */
package com.bd.ad.mira.virtual.floating.model;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Event fields of one mission of the play task, sent from the game process to the app.
 */
public class FloatTaskReportModel implements Parcelable {

    public String pkg_name;
    public String game_id;
    public String game_name;
    public int mission_id;
    public int status;
    public int condition_require_num;
    public String reward_name;
    public int task_num;
    public int position;
    public String result;
    public String fail_code;
    public String fail_msg;

    public FloatTaskReportModel() {
    }

    /** Fields of the mission at 1-based position of taskNum missions, in the game pkgName. */
    public static FloatTaskReportModel transform(VirtualFloatTaskMissionModel mission, int taskNum, String pkgName, int position) {
        // Example: mission id 7 at position 2 of 3 in package p gives mission_id 7, task_num 3,
        // position 2 and pkg_name p.
        FloatTaskReportModel model = new FloatTaskReportModel();
        model.pkg_name = pkgName;
        model.task_num = taskNum;
        model.position = position;
        // A null mission still yields a model: the int mission fields stay 0 and reward_name stays
        // null.
        if (mission != null) {
            model.mission_id = mission.id;
            model.status = mission.status;
            model.condition_require_num = mission.condition_require_num;
            // A mission without a gift pack reports a null reward_name instead of failing.
            model.reward_name = mission.gift_pack == null ? null : mission.gift_pack.name;
        }
        return model;
    }

    /**
     * Gives the same result as transform, because it simply delegates to it.
     */
    public static FloatTaskReportModel transformModel(VirtualFloatTaskMissionModel mission, int taskNum, String pkgName, int position) {
        return transform(mission, taskNum, pkgName, position);
    }

    /**
     * Bundle keys equal the field names. result and the fail fields are left out here, so a state
     * report never carries them.
     */
    public Bundle toReportStateBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("pkg_name", pkg_name);
        bundle.putString("game_id", game_id);
        bundle.putString("game_name", game_name);
        bundle.putInt("mission_id", mission_id);
        bundle.putInt("status", status);
        bundle.putInt("condition_require_num", condition_require_num);
        bundle.putString("reward_name", reward_name);
        bundle.putInt("task_num", task_num);
        bundle.putInt("position", position);
        return bundle;
    }

    public Bundle toGetRewardResultBundle() {
        // Starts from the state bundle so both events share the same base keys, then adds the
        // outcome strings.
        Bundle bundle = toReportStateBundle();
        bundle.putString("result", result);
        bundle.putString("fail_code", fail_code);
        bundle.putString("fail_msg", fail_msg);
        return bundle;
    }

    /**
     * Reads in exactly the order writeToParcel writes. A field moved in one method but not the
     * other shifts every later read.
     */
    protected FloatTaskReportModel(Parcel in) {
        pkg_name = in.readString();
        game_id = in.readString();
        game_name = in.readString();
        mission_id = in.readInt();
        status = in.readInt();
        condition_require_num = in.readInt();
        reward_name = in.readString();
        task_num = in.readInt();
        position = in.readInt();
        result = in.readString();
        fail_code = in.readString();
        fail_msg = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pkg_name);
        dest.writeString(game_id);
        dest.writeString(game_name);
        dest.writeInt(mission_id);
        dest.writeInt(status);
        dest.writeInt(condition_require_num);
        dest.writeString(reward_name);
        dest.writeInt(task_num);
        dest.writeInt(position);
        dest.writeString(result);
        dest.writeString(fail_code);
        dest.writeString(fail_msg);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FloatTaskReportModel> CREATOR = new Creator<FloatTaskReportModel>() {
        @Override
        public FloatTaskReportModel createFromParcel(Parcel in) {
            return new FloatTaskReportModel(in);
        }

        @Override
        public FloatTaskReportModel[] newArray(int size) {
            return new FloatTaskReportModel[size];
        }
    };
}
