// Reveal on scroll: an element with a data-aos attribute gets the class "aos-animate" once it is on the screen.
(function (window, document) {
    function refresh() {
        var items = document.querySelectorAll('[data-aos]');
        for (var i = 0; i < items.length; i++) {
            if (items[i].getBoundingClientRect().top < window.innerHeight) items[i].classList.add('aos-animate');
        }
    }
    window.AOS = { init: function () { window.addEventListener('scroll', refresh); refresh(); }, refresh: refresh };
})(window, document);
