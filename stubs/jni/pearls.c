/* Stand-in for the native engine (library pearls): no game, only the state that the Java side
 * sees. Each call but nativeRender is logged through android.util.Log with the tag "pearls". */
#include <jni.h>
#include <stdio.h>

static int s_running;
static int s_width, s_height;

static void Say(JNIEnv *env, const char *text)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID i = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, i, (*env)->NewStringUTF(env, "pearls"), (*env)->NewStringUTF(env, text));
}

JNIEXPORT void JNICALL Java_com_evletor_pearls1_OpenGLRenderer_nativeResize(JNIEnv *env, jobject self, jobject am, jint w, jint h)
{
	char text[64];
	s_width = w;
	s_height = h;
	snprintf(text, sizeof text, "Engine: resize %dx%d", s_width, s_height);
	Say(env, text);
}

JNIEXPORT jboolean JNICALL Java_com_evletor_pearls1_OpenGLRenderer_nativeRender(JNIEnv *env, jobject self)
{
	return s_running ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_evletor_pearls1_OpenGLRenderer_nativeDone(JNIEnv *env, jobject self)
{
	s_running = 0;
	Say(env, "Engine: done");
}

JNIEXPORT void JNICALL Java_com_evletor_pearls1_OpenGLRenderer_nativeResume(JNIEnv *env, jobject self)
{
	s_running = 1;
	Say(env, "Engine: resume");
}

JNIEXPORT void JNICALL Java_com_evletor_pearls1_OpenGLRenderer_nativeBackPressed(JNIEnv *env, jobject self)
{
	s_running = 0;
	Say(env, "Engine: back pressed");
}
