package com.fenrotor.digital.foundation.util.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.fenrotor.digital.foundation.util.actualPhoneNumber

/**
 * An edit text that lays the digits typed into it out in an input mask, `#` standing for one digit.
 */
class MaskEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val mask = "(###) ###-####"

    private var formatting = false

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (formatting || s == null) return
                val masked = applyMask(s.toString().actualPhoneNumber)
                if (masked != s.toString()) {
                    formatting = true
                    s.replace(0, s.length, masked)
                    formatting = false
                }
            }
        })
    }

    private fun applyMask(digits: String): String {
        val masked = StringBuilder()
        var next = 0
        for (symbol in mask) {
            if (next == digits.length) break
            if (symbol == '#') {
                masked.append(digits[next++])
            } else {
                masked.append(symbol)
            }
        }
        return masked.toString()
    }
}
