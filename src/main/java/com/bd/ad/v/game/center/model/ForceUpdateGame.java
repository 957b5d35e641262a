/*
 * Gson model of the server's list of games to download in the background. Each game has a numeric
 * id, a string game id, a name, a package name, a key and a weight. Nothing can be changed after
 * parsing. gameList stays null when the JSON has no game_list.
 */
package com.bd.ad.v.game.center.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The games the server wants downloaded silently in the background.
 */
public class ForceUpdateGame implements IGsonBean {
    @SerializedName("game_list")
    private ArrayList<UpdateGame> gameList;

    public ArrayList<UpdateGame> getGameList() {
        return gameList;
    }

    /** One game to download: key is the config version (0 withdraws it), weight its priority. */
    public static class UpdateGame implements IGsonBean {
        /**
         * The numeric id and the string game_id are separate fields, and toString shows only
         * gameId.
         */
        private long id;
        @SerializedName("game_id")
        private String gameId;
        @SerializedName("game_name")
        private String gameName;
        @SerializedName("pkg_name")
        private String pkgName;
        /**
         * These two fields have no SerializedName, so they read the JSON keys "key" and "weight"
         * as they are; a missing key leaves the field at 0.
         */
        private int key;
        private int weight;

        public long getId() {
            return id;
        }

        public String getGameId() {
            return gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public String getPkgName() {
            return pkgName;
        }

        public int getKey() {
            return key;
        }

        public int getWeight() {
            return weight;
        }

        @Override
        public String toString() {
            // Leaves out id and gameName. The log line shows the game id and package together with
            // key and weight.
            return "UpdateGame{gameId=" + gameId + ", pkgName=" + pkgName + ", key=" + key + ", weight=" + weight + "}";
        }
    }
}
