package com.norvezo.reader.driveby.mvvm
