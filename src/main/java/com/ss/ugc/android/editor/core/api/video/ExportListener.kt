package com.ss.ugc.android.editor.core.api.video

/**
 * 导出回调
 */

interface ExportListener {

    /**
     * Export start callback; onFinish also passes a progress value beside its codes.
     */
    fun onStart()

    /**
     * 导出进度回调
     *
     * @param progress 导出进度
     */
    fun onProgress(progress: Float)

    /**
     * 导出完成回调
     *
     * @param code 错误码
     * @param subCode 子错误码
     * @param extra 附加参数
     */
    fun onFinish(code: Int, subCode: Int, progress: Float, extra: String)
}
