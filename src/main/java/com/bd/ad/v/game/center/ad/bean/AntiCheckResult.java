package com.bd.ad.v.game.center.ad.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The server's anti-cheat answer: the block info and the signature (blockData) over it.
 */
public class AntiCheckResult {
    @SerializedName("block_info")
    private BlockInfo blockInfo;
    @SerializedName("block_data")
    private String blockData;

    public BlockInfo getBlockInfo() {
        return blockInfo;
    }

    public String getBlockData() {
        return blockData;
    }

    /** isBlock 0 lets the ad through; validTime is in seconds. */
    public static class BlockInfo {
        @SerializedName("block_info")
        private String sign;
        @SerializedName("is_block")
        private int isBlock;
        @SerializedName("valid_time")
        private long validTime;

        public String getSign() {
            return sign;
        }

        public int getIsBlock() {
            return isBlock;
        }

        public long getValidTime() {
            return validTime;
        }

        @Override
        public String toString() {
            return "BlockInfo{sign='" + sign + "', isBlock=" + isBlock + ", validTime=" + validTime + '}';
        }
    }
}
