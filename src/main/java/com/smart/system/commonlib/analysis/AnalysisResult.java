package com.smart.system.commonlib.analysis;

/**
 * The outcome of a failed request: a code and a message.
 */
public class AnalysisResult {
    private final int code;
    private final String message;

    public AnalysisResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AnalysisResult{code=" + code + ", message='" + message + "'}";
    }
}
