// Adapter: the renamed OpenCV CvType constants the analysis uses, handed on to org.opencv.core.CvType.
package imaging

import org.opencv.core.CvType

object CaptureFlow {
    @JvmField val CV_8UC3: Int = CvType.CV_8UC3
}
