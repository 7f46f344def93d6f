// Stand-in for the Agora RTM SDK: the answer to one asynchronous request.
package io.agora.rtm;

public interface ResultCallback<T> {
    void onSuccess(T result);

    void onFailure(ErrorInfo errorInfo);
}
