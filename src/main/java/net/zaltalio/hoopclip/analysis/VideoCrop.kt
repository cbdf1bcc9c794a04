package net.zaltalio.hoopclip.analysis

/** Recadrage latéral d'une vidéo : bornes gauche et droite. */
data class VideoCrop(val left: Int, val right: Int)
