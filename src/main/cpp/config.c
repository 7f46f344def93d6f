/*
 * libconfig: the native side of com.alterel.echat.api.jni.NativeConfig.
 * Holds this app's fixed values (response key, ids, billing public key) and writes the client
 * headers into an OkHttp Request.Builder.
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

/* AES-128 key of the server's response encryption (16 ASCII bytes) */
#define DECRYPT_KEY "Ec4t-Srv#2020key"
#define DEFAULT_HOST "http://localhost:8080/"
#define HOST_PROPERTY "echat.host"
#define HOST_ENV "ECHAT_HOST"

#define SUPPORT_ID "10000"
#define SUPPORT_ACCOUNT "support"
#define SYSTEM_CALL_USER_ID "10001"
#define SUB_TYPE_TEAM "team"
#define AF_KEY "echat-af-key"

/* X.509 RSA public key for the purchase signature check; its private half was never kept. */
#define BILLING_KEY "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAs+uMPcL8qsLQFuYEWS+Woq2RjDYTgbgTAg68LTuDwTlA8Z9MG5HBogU1guP0iKu/iaKr5+7O0RfNW93XkoA/Chy/wY6C2x7AfTbrcBv0sGtaCPQOp+nrBPtUZhHBM6gmMqFvXeDI+dGVk2gTu2ppWmOWVFTPtKZM0rGYwZnJgz2SiBv9rZI35gDsYphOGPyxitzIIWWnC41fRrHr7ki/aHSnhc17YwJsCv0Mc5RS7q5oe6JQwlFDVS3TjggyvL81QZmrBUMeM9JwEN3U8m7ZQIMFVBGGLnp+iOrgJ5MQUNqX9tHsEPlhV/KrwsmkMmRsEwRgEm3VGUIJUaNoI6cGzwIDAQAB"

#define FN(name) Java_com_alterel_echat_api_jni_NativeConfig_##name

/* Copies the host into a new buffer that ends with "/"; the caller frees it. */
static char *copy_host(const char *host) {
    size_t len = strlen(host);
    int slash = len > 0 && host[len - 1] == '/';
    char *out = malloc(len + 2);
    if (out == NULL) {
        return NULL;
    }
    memcpy(out, host, len);
    if (!slash) {
        out[len++] = '/';
    }
    out[len] = '\0';
    return out;
}

/* System property echat.host, else environment ECHAT_HOST, else the default. */
static char *read_host(JNIEnv *env) {
    char *host = NULL;
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system != NULL) {
        jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                  "(Ljava/lang/String;)Ljava/lang/String;");
        jstring key = (*env)->NewStringUTF(env, HOST_PROPERTY);
        jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, key);
        if ((*env)->ExceptionCheck(env)) {
            (*env)->ExceptionClear(env);
            value = NULL;
        }
        if (value != NULL) {
            const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
            if (chars != NULL && chars[0] != '\0') {
                host = copy_host(chars);
            }
            (*env)->ReleaseStringUTFChars(env, value, chars);
            (*env)->DeleteLocalRef(env, value);
        }
        (*env)->DeleteLocalRef(env, key);
        (*env)->DeleteLocalRef(env, system);
    }
    if (host == NULL) {
        const char *fromEnv = getenv(HOST_ENV);
        if (fromEnv != NULL && fromEnv[0] != '\0') {
            host = copy_host(fromEnv);
        }
    }
    if (host == NULL) {
        host = copy_host(DEFAULT_HOST);
    }
    return host;
}

/* host + path as a Java string */
static jstring host_url(JNIEnv *env, const char *path) {
    char *host = read_host(env);
    if (host == NULL) {
        return NULL;
    }
    size_t hostLen = strlen(host);
    char *url = malloc(hostLen + strlen(path) + 1);
    jstring result = NULL;
    if (url != NULL) {
        memcpy(url, host, hostLen);
        strcpy(url + hostLen, path);
        result = (*env)->NewStringUTF(env, url);
        free(url);
    }
    free(host);
    return result;
}

/* builder.header(name, value); a null value is left out */
static int put_header(JNIEnv *env, jobject builder, const char *name, jstring value) {
    if (value == NULL) {
        return 1;
    }
    jclass cls = (*env)->GetObjectClass(env, builder);
    jmethodID header = (*env)->GetMethodID(env, cls, "header",
                                           "(Ljava/lang/String;Ljava/lang/String;)Lokhttp3/Request$Builder;");
    (*env)->DeleteLocalRef(env, cls);
    if (header == NULL) {
        return 0;
    }
    jstring jname = (*env)->NewStringUTF(env, name);
    jobject ret = (*env)->CallObjectMethod(env, builder, header, jname, value);
    (*env)->DeleteLocalRef(env, jname);
    if (ret != NULL) {
        (*env)->DeleteLocalRef(env, ret);
    }
    /* an exception thrown by header() stays pending and reaches the Java caller */
    return !(*env)->ExceptionCheck(env);
}

JNIEXPORT jstring JNICALL FN(getDecryptKey)(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, DECRYPT_KEY);
}

JNIEXPORT jstring JNICALL FN(getHost)(JNIEnv *env, jclass clazz) {
    return host_url(env, "");
}

JNIEXPORT jstring JNICALL FN(getBillingKey)(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, BILLING_KEY);
}

JNIEXPORT jstring JNICALL FN(getPolicyUrl)(JNIEnv *env, jclass clazz) {
    return host_url(env, "pages/policy.html");
}

JNIEXPORT jstring JNICALL FN(getTermsUrl)(JNIEnv *env, jclass clazz) {
    return host_url(env, "pages/terms.html");
}

JNIEXPORT jstring JNICALL FN(getSupportId)(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, SUPPORT_ID);
}

JNIEXPORT jstring JNICALL FN(getSupportAvatar)(JNIEnv *env, jclass clazz) {
    return host_url(env, "files/avatar_support.png");
}

JNIEXPORT jstring JNICALL FN(getSystemCallUserId)(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, SYSTEM_CALL_USER_ID);
}

/* Writes the client headers: version, package, device serial, OS SDK and device model. */
JNIEXPORT void JNICALL FN(addHeader)(JNIEnv *env, jclass clazz, jobject builder, jstring version,
                                     jstring packageName, jstring serial, jstring sdk, jstring model) {
    const char *names[] = {"X-App-Version", "X-App-Package", "X-Device-Serial", "X-Os-Sdk", "X-Device-Model"};
    jstring values[] = {version, packageName, serial, sdk, model};
    for (int i = 0; i < 5; i++) {
        if (!put_header(env, builder, names[i], values[i])) {
            return;
        }
    }
}

JNIEXPORT jstring JNICALL FN(getSubTypeTeam)(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, SUB_TYPE_TEAM);
}

JNIEXPORT void JNICALL FN(addAccessToken)(JNIEnv *env, jclass clazz, jobject builder, jstring token) {
    put_header(env, builder, "X-Access-Token", token);
}

JNIEXPORT jstring JNICALL FN(getAFKey)(JNIEnv *env, jclass clazz) {
    return (*env)->NewStringUTF(env, AF_KEY);
}

/* Only the support account (its RTM peer id) may ask for a log export. */
JNIEXPORT jboolean JNICALL FN(veryAccount)(JNIEnv *env, jclass clazz, jstring account) {
    const char *chars = (*env)->GetStringUTFChars(env, account, NULL);
    if (chars == NULL) {
        return JNI_FALSE;
    }
    jboolean result = strcmp(chars, SUPPORT_ACCOUNT) == 0 ? JNI_TRUE : JNI_FALSE;
    (*env)->ReleaseStringUTFChars(env, account, chars);
    return result;
}
