// Stand-in for the Facebook SDK: a failed request (the stand-in's sign-in does not fail).
package com.facebook;

public class FacebookException extends RuntimeException {
}
