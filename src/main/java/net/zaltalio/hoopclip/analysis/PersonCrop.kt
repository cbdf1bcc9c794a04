/*
 * Pairs a Bitmap with the PortraitKind that describes the person crop.
 */
package net.zaltalio.hoopclip.analysis

import android.graphics.Bitmap
import net.zaltalio.hoopclip.data.PortraitKind

data class PersonCrop(val bitmap: Bitmap, val kind: PortraitKind)
