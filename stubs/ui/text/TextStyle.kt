// Adapter name: androidx.compose.ui.text.TextStyle under the name package `ui.text` uses (adapter x3.g0_2).
package ui.text

interface TextStyle
