/*
 * Rebroadcasts each NetworkResponse passed to publish to listeners grouped under a caller-chosen
 * lifecycle key. publish posts to the main looper before emitting, so listeners run on the main
 * thread. register subscribes and files the disposable under its key, and unregister disposes
 * everything under that key at once. Because the subject is a PublishSubject, listeners see only
 * events published after they register.
 */
package com.telrelia.customer.network.interceptor

import android.os.Handler
import android.os.Looper
import com.telrelia.customer.data.NetworkResponse
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject

object NetworkEvent {
    private var subject: PublishSubject<NetworkResponse<*, *>> = PublishSubject.create()

    private val compositeDisposableMap: MutableMap<Any, CompositeDisposable> = HashMap()
    /**
     * Creates the container for a key on first use, so repeated register calls with the same key
     * share one CompositeDisposable.
     */
    private fun getCompositeSubscription(lifecycle: Any): CompositeDisposable {
        var compositeDisposable = compositeDisposableMap[lifecycle]
        if (compositeDisposable == null) {
            compositeDisposable = CompositeDisposable()
            compositeDisposableMap[lifecycle] = compositeDisposable
        }
        return compositeDisposable
    }

    fun publish(networkState: NetworkResponse<*, *>) {
        Handler(Looper.getMainLooper()).post {
            subject.onNext(
                networkState
            )
        }
    }

    fun register(
        lifecycle: Any,
        action: Consumer<NetworkResponse<*, *>>
    ) {
        val disposable = subject.subscribe(action)
        getCompositeSubscription(lifecycle).add(disposable)
    }

    fun unregister(lifecycle: Any) {
        val disposable = compositeDisposableMap.remove(lifecycle)
        disposable?.dispose()
    }
}
