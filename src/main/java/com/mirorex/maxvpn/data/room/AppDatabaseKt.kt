package com.mirorex.maxvpn.data.room
