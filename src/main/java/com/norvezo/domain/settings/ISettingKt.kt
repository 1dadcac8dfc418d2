package com.norvezo.domain.settings
