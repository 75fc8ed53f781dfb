/*
 * Stand-in for the game's native library: the three Back natives. What the game receives is
 * written to the Android log (tag "game") through JNI, so that runs and tests can read it.
 */
#include <jni.h>
#include <stdio.h>

static void gameLog(JNIEnv *env, const char *text)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "game"), (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_org_hq_util_Back_payCallBack(JNIEnv *env, jclass cls, jboolean result, jint index)
{
	char text[64];
	snprintf(text, sizeof text, "payCallBack %s %d", result ? "true" : "false", index);
	gameLog(env, text);
}

JNIEXPORT void JNICALL Java_org_hq_util_Back_videoResultCallBack(JNIEnv *env, jclass cls, jboolean result, jstring gid)
{
	char text[256];
	const char *g = (*env)->GetStringUTFChars(env, gid, NULL);
	snprintf(text, sizeof text, "videoResultCallBack %s %s", result ? "true" : "false", g);
	(*env)->ReleaseStringUTFChars(env, gid, g);
	gameLog(env, text);
}

JNIEXPORT jstring JNICALL Java_org_hq_util_Back_getPayNum(JNIEnv *env, jclass cls, jint id, jstring sdkName)
{
	char text[256];
	const char *name = (*env)->GetStringUTFChars(env, sdkName, NULL);
	snprintf(text, sizeof text, "%s_%d", name, id);
	(*env)->ReleaseStringUTFChars(env, sdkName, name);
	gameLog(env, text);
	return (*env)->NewStringUTF(env, text);
}
