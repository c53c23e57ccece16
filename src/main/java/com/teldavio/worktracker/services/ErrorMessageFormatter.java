/*
 * Maps a failed call to one of three resource strings. An HTTP error reply gives its status code,
 * an IOException gives a connection error, and anything else is unknown.
 */
package com.teldavio.worktracker.services;

import android.content.Context;

import com.teldavio.worktracker.R;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Turns a failed server call into a message for the worker.
 */
public class ErrorMessageFormatter {

    public String format(Context context, Throwable error) {
        if (error instanceof HttpException) {
            // For example, a 500 reply fills error_server with 500.
            return context.getString(R.string.error_server, ((HttpException) error).code());
        }
        if (error instanceof IOException) {
            return context.getString(R.string.error_connection);
        }
        return context.getString(R.string.error_unknown);
    }
}
