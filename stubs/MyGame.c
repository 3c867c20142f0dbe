/* Stand-in for the game's native library MyGame (the C++ game is not here): each ad callback that
 * AdMostAdsManager hands to native logs its name and argument through android.util.Log, tag "MyGame". */
#include <jni.h>
#include <stdio.h>

static void logCall(JNIEnv *env, const char *name, const char *arg) {
    char message[256];
    snprintf(message, sizeof message, "%s %s", name, arg);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "MyGame"),
                                (*env)->NewStringUTF(env, message));
}

static void logString(JNIEnv *env, const char *name, jstring arg) {
    const char *chars = (*env)->GetStringUTFChars(env, arg, NULL);
    logCall(env, name, chars);
    (*env)->ReleaseStringUTFChars(env, arg, chars);
}

static void logInt(JNIEnv *env, const char *name, jint arg) {
    char number[16];
    snprintf(number, sizeof number, "%d", (int) arg);
    logCall(env, name, number);
}

#define STRING_CALLBACK(name) \
    JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AdMostAdsManager_##name(JNIEnv *env, jclass cls, jstring arg) { \
        logString(env, #name, arg); \
    }
#define INT_CALLBACK(name) \
    JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AdMostAdsManager_##name(JNIEnv *env, jclass cls, jint arg) { \
        logInt(env, #name, arg); \
    }

STRING_CALLBACK(interstitialOnReady)
INT_CALLBACK(interstitialOnFail)
STRING_CALLBACK(interstitialOnShow)
STRING_CALLBACK(interstitialOnDismiss)
STRING_CALLBACK(rewardedOnReady)
INT_CALLBACK(rewardedOnFail)
STRING_CALLBACK(rewardedOnShow)
STRING_CALLBACK(rewardedOnDismiss)
INT_CALLBACK(rewardedOnReward)
STRING_CALLBACK(rewardedOnComplete)
