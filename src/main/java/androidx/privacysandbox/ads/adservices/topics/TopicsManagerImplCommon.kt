/*
 * Bridges the library's TopicsProvider call onto the platform TopicsManager. getTopics turns the
 * TopicsRequest into a GetTopicsRequest, suspends while the platform call runs, and turns the
 * platform response back into a TopicsResult. The only state is the platform manager, which is
 * held for the instance's lifetime; every call goes through it.
 */
package androidx.privacysandbox.ads.adservices.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.GetTopicsResponse
import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import unnamed.OutcomeReceivers
import unnamed.TopicInfo
import unnamed.TopicsProvider
import unnamed.TopicsRequest
import unnamed.TopicsResult

/**
 * Lint's API-level check is suppressed for the whole class, so callers must ensure the platform
 * TopicsManager APIs are available before using it.
 */
@SuppressLint("NewApi")
open class TopicsManagerImplCommon(private val mTopicsManager: TopicsManager) : TopicsProvider() {

    /**
     * The two conversions bracket the suspension, so a subclass that overrides convertRequest
     * changes what is asked for while the result path stays the same.
     */
    override suspend fun getTopics(request: TopicsRequest): TopicsResult {
        val managerRequest = convertRequest(request)
        return convertResponse(getTopicsAsyncInternal(managerRequest))
    }

    /**
     * The continuation is handed only to the receiver built from it, so the coroutine resumes when
     * that receiver is called, or ends with a cancellation if the caller cancels first.
     */
    private suspend fun getTopicsAsyncInternal(request: GetTopicsRequest): GetTopicsResponse {
        // Runnable::run makes the manager run the callback directly on whatever thread delivers
        // the result, with no hop to another executor.
        return suspendCancellableCoroutine { cancellableContinuation: CancellableContinuation<GetTopicsResponse> ->
            mTopicsManager.getTopics(
                request,
                Runnable::run,
                OutcomeReceivers.asOutcomeReceiver(cancellableContinuation)
            )
        }
    }

    /**
     * Only adsSdkName is carried over into the platform request; other TopicsRequest fields are
     * not copied here.
     */
    open fun convertRequest(request: TopicsRequest): GetTopicsRequest {
        return GetTopicsRequest.Builder()
            .setAdsSdkName(request.adsSdkName)
            .build()
    }

    /**
     * Topic order is kept; an empty topic list gives an empty result.
     */
    fun convertResponse(response: GetTopicsResponse): TopicsResult {
        return TopicsResult(response.topics.map { topic ->
            TopicInfo(
                topic.taxonomyVersion,
                topic.modelVersion,
                topic.topicId
            )
        })
    }
}
