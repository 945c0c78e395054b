/*
 * A shared failure outcome, code -1 with message "failed", for callers that have no more specific
 * one.
 */
package com.smart.system.commonlib.analysis;

public class AnalysisResults {
    public static final AnalysisResult FAILED = new AnalysisResult(-1, "failed");
}
