/*
 * Keeps, per ad network, lists of activity class names grouped by kind of ad page (plain,
 * full-screen, reward, stub reward), as parsed from the settings JSON by
 * SettingsAdnActivityNameStringBean or left empty by SettingsAdnActivityNameFallbackBean.
 */
package com.bd.ad.v.game.center.ad.bean;

import java.util.ArrayList;

/**
 * The activity class names of each ad network's ad pages, from the settings.
 */
public class SettingsAdnActivityNameBean {
    /**
     * Every list stays null unless the parsed JSON carries its key; the fallback bean leaves all
     * fourteen null, so callers must handle null as well as empty lists.
     */
    private ArrayList<String> pangle;
    private ArrayList<String> pangleFull;
    private ArrayList<String> pangleReward;
    private ArrayList<String> pangleStubReward;
    private ArrayList<String> gdt;
    private ArrayList<String> gdtReward;
    private ArrayList<String> klevin;
    private ArrayList<String> klevinReward;
    private ArrayList<String> ks;
    private ArrayList<String> ksReward;
    private ArrayList<String> mtg;
    private ArrayList<String> mtgReward;
    private ArrayList<String> sigmob;
    private ArrayList<String> sigmobReward;

    /**
     * Each getter hands back the stored list itself, so a caller that changes it changes the bean.
     */
    public ArrayList<String> getPangle() {
        return pangle;
    }

    public ArrayList<String> getPangleFull() {
        return pangleFull;
    }

    public ArrayList<String> getPangleReward() {
        return pangleReward;
    }

    public ArrayList<String> getPangleStubReward() {
        return pangleStubReward;
    }

    public ArrayList<String> getGdt() {
        return gdt;
    }

    public ArrayList<String> getGdtReward() {
        return gdtReward;
    }

    public ArrayList<String> getKlevin() {
        return klevin;
    }

    public ArrayList<String> getKlevinReward() {
        return klevinReward;
    }

    public ArrayList<String> getKs() {
        return ks;
    }

    public ArrayList<String> getKsReward() {
        return ksReward;
    }

    public ArrayList<String> getMtg() {
        return mtg;
    }

    public ArrayList<String> getMtgReward() {
        return mtgReward;
    }

    public ArrayList<String> getSigmob() {
        return sigmob;
    }

    public ArrayList<String> getSigmobReward() {
        return sigmobReward;
    }
}
