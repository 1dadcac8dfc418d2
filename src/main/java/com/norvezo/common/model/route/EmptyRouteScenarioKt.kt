package com.norvezo.common.model.route
