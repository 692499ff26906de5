/* Stand-in for the native library LayoutRenderingComponent that InitializeOptions loads.
 * The real library returns hidden strings; they are not reproduced: each function returns "". */
#include <jni.h>

#define EMPTY(name) JNIEXPORT jstring JNICALL \
    Java_com_peltetor_bloodpressureanalyze_InitializeOptions_##name(JNIEnv *env, jobject self) \
    { return (*env)->NewStringUTF(env, ""); }

EMPTY(optimizeRenderingPerformanceNormal)
EMPTY(optimizeRenderingPerformanceFast)
EMPTY(optimizeRenderingPerformanceCurrentRuntime)
EMPTY(optimizeRenderingPerformanceRenderingTime)
