package com.norvezo.domain.utils

/**
 * EXIF tag names used when logging and copying photo metadata
 */
object ExifTags {
    
    // All EXIF tags read when logging photo metadata
    val ALL_EXIF_TAGS = listOf(
        // Basic image properties
        "DateTime", "DateTimeDigitized", "DateTimeOriginal",
        "SubSecTime", "SubSecTimeDigitized", "SubSecTimeOriginal",
        
        // Camera and device information
        "Make", "Model", "Software", "Artist", "Copyright",
        "UserComment", "ImageDescription",
        
        // Image dimensions and orientation
        "ImageWidth", "ImageLength", "Orientation",
        "PixelXDimension", "PixelYDimension",
        "RelatedSoundFile",
        
        // Resolution and display properties
        "XResolution", "YResolution", "ResolutionUnit",
        "FocalPlaneXResolution", "FocalPlaneYResolution", "FocalPlaneResolutionUnit",
        
        // Camera settings
        "ApertureValue", "BrightnessValue", "ExposureBiasValue",
        "ExposureIndex", "ExposureMode", "ExposureProgram",
        "ExposureTime", "FNumber", "Flash", "FlashEnergy",
        "FocalLength", "FocalLengthIn35mmFilm",
        "PhotographicSensitivity", "ISOSpeed", "ISOSpeedLatitudeyyy", "ISOSpeedLatitudezzz",
        "PhotographicSensitivity", "RecommendedExposureIndex", "SensitivityType",
        "StandardOutputSensitivity", "MeteringMode",
        
        // Camera mode and scene information
        "LightSource", "WhiteBalance", "DigitalZoomRatio",
        "SceneCaptureType", "SceneType",
        "SubjectDistance", "SubjectDistanceRange", "SubjectLocation", "SubjectArea",
        
        // GPS and location metadata
        "GPSAltitude", "GPSAltitudeRef", "GPSAreaInformation",
        "GPSDateStamp", "GPSDestBearing", "GPSDestBearingRef",
        "GPSDestDistance", "GPSDestDistanceRef",
        "GPSDestLatitude", "GPSDestLatitudeRef", "GPSDestLongitude", "GPSDestLongitudeRef",
        "GPSDifferential", "GPSDOP", "GPSImgDirection", "GPSImgDirectionRef",
        "GPSLatitude", "GPSLatitudeRef", "GPSLongitude", "GPSLongitudeRef",
        "GPSMapDatum", "GPSMeasureMode", "GPSProcessingMethod",
        "GPSSatellites", "GPSSpeed", "GPSSpeedRef",
        "GPSStatus", "GPSTimeStamp", "GPSTrack", "GPSTrackRef",
        "GPSVersionID",
        
        // Color space and encoding
        "ColorSpace", "Gamma", "WhitePoint", "PrimaryChromaticities",
        "YCbCrCoefficients", "ReferenceBlackWhite", "YCbCrPositioning",
        "YCbCrSubSampling", "BitsPerSample", "Compression",
        "PhotometricInterpretation", "SamplesPerPixel", "PlanarConfiguration",
        "YCbCrSubSampling", "YCbCrPositioning", "TransferFunction",
        
        // JPEG specific tags
        "JPEGInterchangeFormat", "JPEGInterchangeFormatLength",
        "ThumbnailImageLength", "ThumbnailImageWidth",
        
        // Additional metadata
        "FileSource", "ExifVersion", "FlashpixVersion",
        "InteroperabilityIndex", "ShutterSpeedValue",
        "MaxApertureValue", "CompressedBitsPerPixel",
        "CustomRendered", "GainControl", "Contrast", "Saturation", "Sharpness",
        "DeviceSettingDescription", "MakerNote",
        
        // Additional useful tags
        "OECF", "SpatialFrequencyResponse",
        "BodySerialNumber", "CameraOwnerName",
        "LensMake", "LensModel",
        "LensSerialNumber", "LensSpecification",
        "DNGVersion", "DefaultCropSize",
        "GPSHPositioningError",
        "NewSubfileType", "SubfileType"
    )
    
    // Dimension tags that are not copied between files
    val DIMENSION_TAGS_TO_SKIP = setOf(
        "ImageWidth", "ImageLength", 
        "PixelXDimension", "PixelYDimension"
    )
    
    // EXIF tags copied between files (all tags except the dimension tags)
    val COPYABLE_EXIF_TAGS = ALL_EXIF_TAGS.filter { it !in DIMENSION_TAGS_TO_SKIP }
}
