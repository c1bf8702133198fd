<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>代码类型</title></head>
<body><h1>代码类型</h1></body>
</html>
