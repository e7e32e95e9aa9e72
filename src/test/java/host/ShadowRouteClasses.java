package host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * The host's part of ARouter: on a device ARouter finds its route classes by scanning the APK's dex
 * files, which Robolectric has not; here they are listed from the class path.
 */
@Implements(ClassUtils.class)
public class ShadowRouteClasses {

    @Implementation
    protected static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        File dir = new File(ShadowRouteClasses.class.getClassLoader().getResource(packageName.replace('.', '/')).toURI());
        for (String file : dir.list()) {
            names.add(packageName + "." + file.replace(".class", ""));
        }
        return names;
    }
}
