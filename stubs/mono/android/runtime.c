/*
 * Stand-in for the native half of the Mono for Android runtime: binds a peer's native n_ methods
 * (JNI RegisterNatives) to one function per argument shape; each boxes its arguments and hands
 * them to mono.android.Runtime.invoke, the stand-in for the managed side.
 */
#include <jni.h>
#include <string.h>

static jclass runtime, integer;
static jmethodID invoke, valueOf;

static jobject box (JNIEnv *env, jint value)
{
	return (*env)->CallStaticObjectMethod (env, integer, valueOf, value);
}

static void call (JNIEnv *env, jobject self, int count, jobject *args)
{
	jobjectArray array = (*env)->NewObjectArray (env, count, (*env)->FindClass (env, "java/lang/Object"), NULL);
	for (int i = 0; i < count; i++)
		(*env)->SetObjectArrayElement (env, array, i, args [i]);
	(*env)->CallStaticVoidMethod (env, runtime, invoke, self, array);
}

static void n_I (JNIEnv *e, jobject s, jint a) { jobject v [] = { box (e, a) }; call (e, s, 1, v); }
static void n_L (JNIEnv *e, jobject s, jobject a) { jobject v [] = { a }; call (e, s, 1, v); }
static void n_IL (JNIEnv *e, jobject s, jint a, jobject b) { jobject v [] = { box (e, a), b }; call (e, s, 2, v); }
static void n_LI (JNIEnv *e, jobject s, jobject a, jint b) { jobject v [] = { a, box (e, b) }; call (e, s, 2, v); }
static void n_LL (JNIEnv *e, jobject s, jobject a, jobject b) { jobject v [] = { a, b }; call (e, s, 2, v); }
static void n_LII (JNIEnv *e, jobject s, jobject a, jint b, jint c) { jobject v [] = { a, box (e, b), box (e, c) }; call (e, s, 3, v); }
static void n_LLI (JNIEnv *e, jobject s, jobject a, jobject b, jint c) { jobject v [] = { a, b, box (e, c) }; call (e, s, 3, v); }
static void n_LLL (JNIEnv *e, jobject s, jobject a, jobject b, jobject c) { jobject v [] = { a, b, c }; call (e, s, 3, v); }
static void n_IIL (JNIEnv *e, jobject s, jint a, jint b, jobject c) { jobject v [] = { box (e, a), box (e, b), c }; call (e, s, 3, v); }
static void n_LLII (JNIEnv *e, jobject s, jobject a, jobject b, jint c, jint d) { jobject v [] = { a, b, box (e, c), box (e, d) }; call (e, s, 4, v); }

static const struct { const char *shape; void *function; } shapes [] = {
	{ "I", n_I }, { "L", n_L }, { "IL", n_IL }, { "LI", n_LI }, { "LL", n_LL },
	{ "LII", n_LII }, { "LLI", n_LLI }, { "LLL", n_LLL }, { "IIL", n_IIL }, { "LLII", n_LLII },
};

/* Binds native method `name` of `peer`; false when its signature has no function of its shape. */
JNIEXPORT jboolean JNICALL Java_mono_android_Runtime_bind (JNIEnv *env, jclass cls, jclass peer, jstring name, jstring signature)
{
	if (!runtime) {
		runtime = (*env)->NewGlobalRef (env, cls);
		invoke = (*env)->GetStaticMethodID (env, cls, "invoke", "(Ljava/lang/Object;[Ljava/lang/Object;)V");
		integer = (*env)->NewGlobalRef (env, (*env)->FindClass (env, "java/lang/Integer"));
		valueOf = (*env)->GetStaticMethodID (env, integer, "valueOf", "(I)Ljava/lang/Integer;");
	}
	const char *method = (*env)->GetStringUTFChars (env, name, NULL);
	const char *sig = (*env)->GetStringUTFChars (env, signature, NULL);
	char shape [8];
	int count = 0;
	const char *p;
	for (p = sig + 1; *p && *p != ')' && count < 7; p++) {
		while (*p == '[')
			shape [count] = 'L', p++;
		if (*p == 'L')
			p = strchr (p, ';'), shape [count] = 'L';
		else if (p [-1] != '[')
			shape [count] = *p;
		count++;
	}
	shape [count] = 0;
	jboolean bound = JNI_FALSE;
	for (size_t i = 0; *p == ')' && p [1] == 'V' && i < sizeof shapes / sizeof shapes [0]; i++)
		if (!strcmp (shape, shapes [i].shape)) {
			JNINativeMethod native = { (char *) method, (char *) sig, shapes [i].function };
			bound = (*env)->RegisterNatives (env, peer, &native, 1) == 0;
			break;
		}
	(*env)->ReleaseStringUTFChars (env, name, method);
	(*env)->ReleaseStringUTFChars (env, signature, sig);
	return bound;
}
