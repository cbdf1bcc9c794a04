package app.legal

/**
 * The two documents the consent page and the settings open. Their text is not in the source tree:
 * each section holds a placeholder paragraph.
 */
object LegalDocuments {
    private const val PLACEHOLDER = "（本节正文未随源码提供，此处为占位文字。）"

    @JvmField
    val terms = LegalDocument(
        "用户协议",
        listOf("服务内容", "使用规范", "免责声明", "协议变更").map { LegalSection(it, PLACEHOLDER) },
    )

    @JvmField
    val privacy = LegalDocument(
        "隐私政策",
        listOf("我们处理的信息", "相机与麦克风权限", "数据存储", "联系我们").map { LegalSection(it, PLACEHOLDER) },
    )
}
