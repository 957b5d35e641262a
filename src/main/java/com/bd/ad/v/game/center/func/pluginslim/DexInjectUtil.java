/*
 * Loads a list of dex archives into an existing class loader by rebuilding the dexElements of its
 * pathList object through reflection. DexInjectUtil first sorts the files so that classesN.dex
 * archives come in numeric order ahead of any other files. It then picks an injector by Android
 * version: ModernDexInjector from API 23 and LegacyDexInjector below that. Each injector asks the
 * path list to build element objects for the files, stores them into dexElements, and rethrows the
 * first IOException collected while building. Checked exceptions from these steps reach the caller
 * without being declared or wrapped.
 */
package com.bd.ad.v.game.center.func.pluginslim;

import android.app.Application;
import android.os.Build;

import com.bd.ad.v.game.center.base.log.VLog;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class DexInjectUtil {

  /**
   * Matches classes.dex, classes2.dex to classes9.dex and classes10.dex upward, each with an
   * optional .jar suffix; classes0.dex and classes1.dex do not match.
   */
  public static final Pattern DEX_FILE_PATTERN = Pattern
      .compile("classes(?:[2-9]?|[1-9][0-9]+)\\.dex(\\.jar)?");

  private static final class DexFileComparator implements Comparator<File> {

    /**
     * Holds the pattern result for each file name, computed once before sorting rather than on
     * every comparison.
     */
    private final Map<String, Boolean> dexFileMatches;

    /**
     * Constructor for the helper class.
     *
     * @param dexFileMatches map to record whether names from the list to sort are valid dex
     * archive names.
     */
    DexFileComparator(Map<String, Boolean> dexFileMatches) {
      this.dexFileMatches = dexFileMatches;
    }

    @Override
    public int compare(File file, File file2) {
      // Null files sort before any non-null file.
      if (file == null && file2 == null) {
        return 0;
      } else if (file == null) {
        return -1;
      } else if (file2 == null) {
        return 1;
      }
      final String name = file.getName();
      final String name2 = file2.getName();
      if (name.equals(name2)) {
        return 0;
      }
      boolean override = dexFileMatches.get(name);
      boolean newer = dexFileMatches.get(name2);

      // Two dex archives are ordered by the number after "classes" ("classes.dex" counts as 1).
      if (override && newer) {
        final int firstIndex = name.indexOf('.');
        final int secondIndex = name2.indexOf('.');
        // The digits sit between index 7 and the first dot: for classes12.dex the dot is at 9, so
        // substring(7, 9) gives 12, while for classes.dex the dot is at 7, so it counts as 1.
        final int firstNumber = firstIndex > 7
            ? Integer.parseInt(name.substring(7, firstIndex)) : 1;
        final int secondNumber = secondIndex > 7
            ? Integer.parseInt(name2.substring(7, secondIndex)) : 1;
        return firstNumber == secondNumber ? 0 : firstNumber < secondNumber ? -1 : 1;
      } else if (override) {
        // Dex archive names sort before other files.
        return -1;
      } else if (newer) {
        return 1;
      }
      // When neither name is a dex archive, plain lexicographic name order is used.
      return name.compareTo(name2);
    }
  }

  public static void injectDexes(
      Application app, ClassLoader loader, File dexOptDir, List<File> files) {
    VLog.i("DexInjectUtil",
        "dex开始注入 dexOptDir: " + dexOptDir.getAbsolutePath() + ", dex size:" + files.size());
    // Injection order follows this sorted order, so classes.dex comes before classes2.dex and
    // classes10.dex.
    List<File> sortedFiles = sortDexFiles(files);
    injectDexesInternal(loader, sortedFiles, dexOptDir);
    VLog.i("DexInjectUtil", "dex注入完成");
  }

  public static void injectDex(Application app, List<File> patchDexList, File dexOptDir) {
    if (patchDexList == null || patchDexList.size() == 0) {
      VLog.i("DexInjectUtil", "injectDex时patchDexList为空，直接返回");
      return;
    }
    // Targets the loader that loaded this class; getClassLoader returns null for the bootstrap
    // loader.
    ClassLoader classLoader = DexInjectUtil.class.getClassLoader();
    if (classLoader == null) {
      VLog.i("DexInjectUtil", "injectDex时classLoader为null，直接返回");
      return;
    }
    injectDexes(app, classLoader, dexOptDir, patchDexList);
  }

  //排序
  private static List<File> sortDexFiles(List<File> files) {
    // Sorts a copy, so the caller's list keeps its order.
    List<File> dexFiles = new ArrayList<>(files);
    Map<String, Boolean> dexFileMatches = new HashMap<>();
    for (File file : dexFiles) {
      String name = file.getName();
      boolean match = DEX_FILE_PATTERN.matcher(name).matches();
      dexFileMatches.put(name, match);
    }
    Collections.sort(dexFiles, new DexFileComparator(dexFileMatches));
    return dexFiles;
  }

  static void injectDexesInternal(ClassLoader loader, List<File> dexFiles, File dexopDir) {
    VLog.i("DexInjectUtil", "执行injectDexesInternal操作");
    int sdkVess = Build.VERSION.SDK_INT;
    // API 23 and up use the path-element builder; older versions use makeDexElements.
    if (sdkVess >= Build.VERSION_CODES.M) {
      VLog.i("DexInjectUtil", "API 23执行install dex");
      ModernDexInjector.injectDexElements(loader, dexFiles, dexopDir);
      VLog.i("DexInjectUtil", "API 23 install dex完成");
    } else {
      VLog.i("DexInjectUtil", "API 19执行install dex");
      LegacyDexInjector.injectDexElements(loader, dexFiles, dexopDir);
      VLog.i("DexInjectUtil", "API 19 install dex完成");
    }
  }
}

final class LegacyDexInjector {

  static void injectDexElements(ClassLoader loader, List<File> dexFiles, File dexopDir) {
    try {
      //获取DexPathList
      final Object dexPathList = PluginReflectUtils.findField(loader.getClass(), "pathList")
          .get(loader);
      // makeDexElements adds an IOException here for each file that fails instead of aborting the
      // whole build.
      final ArrayList<IOException> suppressedExceptions = new ArrayList<>();
      final Object[] dexElements =
          invokeMakeDexElements(dexPathList,
              new ArrayList<>(dexFiles), dexopDir, suppressedExceptions);
      PluginReflectUtils.updateField(dexPathList, "dexElements", dexElements);
      // Runs after dexElements has been replaced, and the loop ends at the first exception it
      // throws.
      if (suppressedExceptions.size() > 0) {
        for (IOException e : suppressedExceptions) {
          VLog.w("DexInjectUtil", "Exception in makeDexElement", e);
          throw e;
        }
      }
    } catch (Throwable throwable) {
      // Rethrows reflection and I/O exceptions under their own type without wrapping them.
      throw sneakyThrow(throwable);
    }
  }

  static Object[] invokeMakeDexElements(Object dexPathList, ArrayList<File> files, File dexopDir,
      ArrayList<IOException> suppressedExceptions)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Method makeDexElement;
    // Tries the ArrayList signature first and falls back to the List signature; if neither exists,
    // NoSuchMethodException propagates.
    try {
      makeDexElement = PluginReflectUtils.findMethod(dexPathList, "makeDexElements", ArrayList.class,
          File.class, ArrayList.class);
    } catch (NoSuchMethodException e) {
      VLog.e("DexInjectUtil", "NoSuchMethodException: makeDexElements(ArrayList,File,ArrayList) failure");
      try {
        makeDexElement = PluginReflectUtils.findMethod(dexPathList, "makeDexElements", List.class,
            File.class, List.class);
      } catch (NoSuchMethodException e1) {
        VLog.e("DexInjectUtil", "NoSuchMethodException: makeDexElements(List,File,List) failure");
        throw e1;
      }
    }
    // The element type is not public, so the result is handled as Object[].
    return (Object[]) makeDexElement.invoke(dexPathList, files, dexopDir, suppressedExceptions);
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}

final class ModernDexInjector {

  static void injectDexElements(ClassLoader loader, List<File> dexFiles, File dexopDir) {
    try {
      //获取DexPathList
      final Object dexPathList = PluginReflectUtils.findField(loader.getClass(), "pathList")
          .get(loader);

      final ArrayList<IOException> suppressedExceptions = new ArrayList<>();
      Object[] dexElements =
          invokeMakePathElements(dexPathList,
              new ArrayList<>(dexFiles), dexopDir, suppressedExceptions);
      //设置DexElements
      PluginReflectUtils.updateField(dexPathList, "dexElements", dexElements);


      // The collected exception is thrown only after the new elements are already stored.
      if (suppressedExceptions.size() > 0) {
        for (IOException e : suppressedExceptions) {
          VLog.w("DexInjectUtil", "Exception in makePathElement", e);
          throw e;
        }
      }
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  private static Object[] invokeMakePathElements(Object dexPathList, ArrayList<File> files,
      File dexopDir,
      ArrayList<IOException> suppressedExceptions)
      throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
    Method makePathElements;
    // Tries makePathElements(List, File, List), then makePathElements(ArrayList, File, ArrayList),
    // then LegacyDexInjector's makeDexElements lookup.
    try {
      makePathElements = PluginReflectUtils.findMethod(dexPathList, "makePathElements", List.class,
          File.class, List.class);
    } catch (NoSuchMethodException e) {
      VLog.e("DexInjectUtil", "NoSuchMethodException: makePathElements(List,File,List) failure");
      try {
        makePathElements = PluginReflectUtils
            .findMethod(dexPathList,
                "makePathElements", ArrayList.class, File.class,
                ArrayList.class);
      } catch (NoSuchMethodException e1) {
        VLog.e("DexInjectUtil", "NoSuchMethodException: makeDexElements(ArrayList,File,ArrayList) failure");
        try {
          VLog.e("DexInjectUtil", "NoSuchMethodException: try use v19 instead");
          // Falls back to the older builder, whose own two signatures are tried in turn.
          return LegacyDexInjector
              .invokeMakeDexElements(dexPathList, files, dexopDir, suppressedExceptions);
        } catch (NoSuchMethodException e2) {
          VLog.e("DexInjectUtil", "NoSuchMethodException: makeDexElements(List,File,List) failure");
          throw e2;
        }
      }
    }
    return (Object[]) makePathElements.invoke(dexPathList, files, dexopDir, suppressedExceptions);
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
