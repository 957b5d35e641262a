package com.solvevia.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.bytedance.common.profilesdk.preload.ProfileSdk;
import com.bytedance.common.profilesdk.preload.AccountInfo;
import com.ss.android.ugc.bytex.pthread.base.proxy.PthreadThread;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DelegateClassLoader extends ClassLoader {

    public static final String TAG = "DelegateClassLoader";
    private static final String PROPERTY_SWITCH_HOOK = "debug.solvevia.hookcl";
    private static final String PROPERTY_SWITCH_PRELOAD = "debug.solvevia.preloadfile";
    private static volatile boolean sStopCollect;
    private static volatile boolean sDebugLoadClass, sDebugFindClass;
    private static volatile boolean sDebugProp;
    private static final List<Record> sClassList = new CopyOnWriteArrayList<>();

    static {
        Record record = new Record("preload", 1);
        Log.d(TAG, "static initializer: " + record.toJSON());
        String comparator = Record.ClassLoadCostComparator.class.toString();
        Log.d(TAG, "static initializer: " + comparator);
    }

    private Method findClassMethod = MethodUtils.getAccessibleMethod(
            ClassLoader.class, "findClass", String.class);
    private Method findLoadedClassMethod = MethodUtils.getAccessibleMethod(
            ClassLoader.class, "findLoadedClass", String.class);

    private ClassLoader pathClassLoader;

    public DelegateClassLoader(ClassLoader parent, ClassLoader pathClassLoader) {
        super(parent);
        this.pathClassLoader = pathClassLoader;
    }

    @Override
    public Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (sStopCollect) {
            return super.loadClass(name, resolve);
        }
        if (sDebugLoadClass) {
            Log.d(TAG, "loadClass: " + name);
        }
        long start = System.nanoTime();
        Class<?> clazz = super.loadClass(name, resolve);
        long cost = System.nanoTime() - start;
        sClassList.add(new Record(name, cost));
        return clazz;
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        if (sDebugFindClass) {
            Log.d(TAG, "findClass: " + name);
        }
        Class<?> clazz = null;
        Throwable error = null;
        if (findLoadedClassMethod != null) {
            try {
                clazz = (Class<?>) findLoadedClassMethod.invoke(pathClassLoader, name);
            } catch (Throwable throwable) {
                error = throwable;
            }
        }
        if (clazz == null && findClassMethod != null) {
            try {
                clazz = (Class<?>) findClassMethod.invoke(pathClassLoader, name);
            } catch (Throwable throwable) {
                error = throwable;
            }
        }
        if (clazz == null && error != null) {
            throw new ClassNotFoundException(name + " not found in DelegateClassloader", error);
        }
        return clazz;
    }

    /**
     * 注入DelegateClassLoader进行加载监控 或者 预加载
     *
     * @param context appContext
     */
    public static void injectOrPreload(Context context) {
        Pair<Boolean, String> pair = loadProperty();
        boolean hookClassLoader = pair.first;
        String preloadPath = pair.second;
        boolean preloadClasses = preloadPath != null && preloadPath.length() > 0;
        Log.d(TAG, "injectOrPreload, hookClassLoad: " + hookClassLoader
                + ", preloadClasses: " + preloadClasses + ", path:" + preloadPath);
        if (hookClassLoader) {
            ClassLoader origin = context.getClassLoader();
            ClassLoader proxy = new DelegateClassLoader(origin.getParent(), origin);
            setParent(origin, proxy);
            Log.d(TAG, "inject DelegateClassLoader to: " + origin);
        }
        if (preloadClasses) {
            File classesFile = new File(preloadPath);
            if (!classesFile.exists()) {
                Log.e(TAG, "injectOrPreload, preload failed, classes file not exist: " + preloadPath);
                return;
            }
            preloadClassesAsync(context, classesFile);
        }
    }

    /**
     * 读取文件中的类名，并在后台线程中预加载这些类
     *
     * @param context     AppContext
     * @param classesFile 类名所在文件
     */
    public static void preloadClassesAsync(Context context, File classesFile) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (!classesFile.exists()) {
                    Log.d(TAG, "preloadClassesAsync s1, file not exist: " + classesFile.getAbsolutePath());
                    return;
                }
                try {
                    List<String> classNames = readClassNames(classesFile);
                    Log.d(TAG, "preloadClassesAsync s1, readClassNames: " + classNames.size());
                    ProfileSdk.init(context, true);
                    AccountInfo.loadClasses(classNames);
                    Log.d(TAG, "preloadClassesAsync s2, load finished");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        Thread thread = new PthreadThread(task, "solvevia_preload_class");
        thread.start();
    }


    private static List<String> readClassNames(File file) {
        List<String> result = new LinkedList<>();
        try {
            FileReader fileReader = new FileReader(file);
            BufferedReader reader = new BufferedReader(fileReader);
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                result.add(line);
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    public static Pair<Boolean, String> loadProperty() {
        String value = null;
        String classes = null;
        boolean hookClassLoader = false;
        try {
            Class classSP = Class.forName("android.os.SystemProperties");
            Method methodGet = classSP.getMethod("get", String.class, String.class);
            value = (String) methodGet.invoke(classSP, PROPERTY_SWITCH_HOOK, "");
            classes = (String) methodGet.invoke(classSP, PROPERTY_SWITCH_PRELOAD, "");
            if (value != null && value.length() > 0) {
                try {
                    int number = Integer.parseInt(value);
                    hookClassLoader = number == 1;
                } catch (Exception ignore) {
                }
            }
            if (sDebugProp) {
                Log.d(TAG, "loadProperty, hookClassLoader prop: " + value + " , hookClassLoad: " + hookClassLoader);
                Log.d(TAG, "loadProperty, preloadClasses: " + classes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Pair<>(hookClassLoader, classes);
    }


    public static List<Record> getClassLoadList() {
        return sClassList;
    }

    public static void setStopCollect(boolean stopCollect) {
        sStopCollect = stopCollect;
    }

    public static void setDebugLoadClass(boolean debugLoadClass) {
        sDebugLoadClass = debugLoadClass;
    }

    public static void setDebugProp(boolean debugProp) {
        sDebugProp = debugProp;
    }

    public static void setDebugFindClass(boolean debugFindClass) {
        sDebugFindClass = debugFindClass;
    }

    private static void setParent(ClassLoader pathClassLoader, ClassLoader dexClassLoader) {
        try {
            Field parentField = ClassLoader.class.getDeclaredField("parent");
            parentField.setAccessible(true);
            parentField.set(pathClassLoader, dexClassLoader);
        } catch (IllegalArgumentException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        }
    }

    public static class Record {
        public String name;
        public long cost;

        public Record(String name, long cost) {
            this.name = name;
            this.cost = cost;
        }

        public JSONObject toJSON() {
            JSONObject object = new JSONObject();
            try {
                object.put("className", name);
                object.put("cost", cost);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return object;
        }


        // Orders records by descending cost; records without a name sort last.
        public static class ClassLoadCostComparator implements Comparator<Record> {
            @Override
            public int compare(Record o1, Record o2) {
                if (o1.name == null || o2.name == null) {
                    if (o1.name == o2.name) {
                        return 0;
                    }
                    return o1.name == null ? 1 : -1;
                }
                if (o1.cost == o2.cost) {
                    return 0;
                }
                return o1.cost < o2.cost ? 1 : -1;
            }
        }

    }


}
