// Stand-in for the runtime-tuning library's thread-id fetcher: finds the process's render thread in /proc.
package com.bytedance.common.jato.boost;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

public final class h {
    private h() {
    }

    /** Gives callback the render thread's id, or the reason it was not found. */
    public static void a(a_2 callback) {
        File[] tasks = new File("/proc/self/task").listFiles();
        if (tasks != null) {
            for (File task : tasks) {
                try (BufferedReader reader = new BufferedReader(new FileReader(new File(task, "comm")))) {
                    if ("RenderThread".equals(reader.readLine())) {
                        callback.a(Integer.parseInt(task.getName()));
                        return;
                    }
                } catch (IOException | NumberFormatException ignored) {
                    // The thread ended or is not readable; look at the next one.
                }
            }
        }
        callback.a(new IllegalStateException("no RenderThread in this process"));
    }

    public interface a_2 {
        void a(int tid);

        void a(Throwable error);
    }
}
