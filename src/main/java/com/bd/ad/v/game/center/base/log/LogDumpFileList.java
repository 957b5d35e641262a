package com.bd.ad.v.game.center.base.log;

import java.util.List;

/**
 * Supplies the log files written between two times, for log upload.
 */
public interface LogDumpFileList {
    List<String> getLogs(long startTime, long endTime);
}
