/*
 * Turns a task's outcome into a ParseResult for the consumer: success is forwarded unchanged,
 * while failure is logged with the wrapper's ad tag URI and becomes an error result through the
 * loader's error mapper.
 */
package com.smaato.sdk.video.vast.build;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.Task;
import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.network.NetworkClient;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.parser.ParseResult;

final class TaskResultListener implements Task.Listener {

    private final WrapperLoader loader;
    private final NonNullConsumer<ParseResult> consumer;
    private final Logger logger;
    private final Wrapper wrapper;

    TaskResultListener(WrapperLoader loader,
                              NonNullConsumer<ParseResult> consumer,
                              Wrapper wrapper,
                              Logger logger) {
        this.loader = loader;
        this.consumer = consumer;
        this.wrapper = wrapper;
        this.logger = logger;
    }

    @Override
    public void onFailure(@NonNull Task task, @NonNull Object errorObject) {
        // Failures must arrive as a NetworkClient.Error, or this cast throws.
        final NetworkClient.Error error = (NetworkClient.Error) errorObject;
        final String errorMessage =
                String.format("Failed to load Vast url: %s due to error: %s", wrapper.vastAdTagUri, error);
        logger.error(LogDomain.VAST, errorMessage);
        final String errorCode = "Wrapper";
        // Every failure uses the fixed code "Wrapper"; the detail is the loader's mapping of the
        // network error plus the logged message.
        consumer.accept(ParseResult.error(errorCode, loader.errorMapper.map(error, errorMessage)));
    }

    @Override
    public void onSuccess(@NonNull Task task, @NonNull Object parseResult) {
        // The task must deliver a ParseResult, which is cast and passed on as-is.
        consumer.accept((ParseResult) parseResult);
    }
}
