// Adapter: the renamed OpenCV Size (built from pixel ints), handed on to org.opencv.core.Size.
package imaging

import org.opencv.core.Size

class AnalysisMutation(width: Int, height: Int) : Size(width.toDouble(), height.toDouble())
